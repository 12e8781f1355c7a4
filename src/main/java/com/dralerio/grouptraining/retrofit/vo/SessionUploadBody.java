package com.dralerio.grouptraining.retrofit.vo;

public class SessionUploadBody {

    /**
     * All fields are package-private with no initializers, so any string that is not set stays
     * null and the numbers start at zero.
     */
    String gym_id;
    String device;
    String email;
    String session_id;
    /**
     * The duration and the figures after it are held as text, so callers format the numbers before
     * construction and the JSON carries them as strings.
     */
    String session_duration;
    String activity_type;
    String group_name;
    String avg_hr;
    String total_cal;
    String peak_hr;
    /**
     * This is not a constructor parameter, so it stays null until setRaw_hr_json is called.
     */
    String raw_hr_json;
    String effort_score;
    String hr_zone;
    String start_time;
    String end_time;
    String device_name;
    String device_mac;
    /**
     * The two indices are the only fractional values and go out as JSON numbers.
     */
    float ruffier_index;
    float dickson_index;

    /**
     * The arguments follow the field order except that raw_hr_json is skipped, so effort_score
     * comes straight after peak_hr. The trailing int becomes target_time.
     */
    public SessionUploadBody(String gym_id, String device,
                             String email, String session_id, String session_duration,
                             String activity_type, String group_name,
                             String avg_hr, String total_cal, String peak_hr, String effort_score,
                             String hr_zone, String start_time, String end_time, String device_name,
                             String device_mac, float ruffier_index, float dickson_index,int targetTime) {
        this.gym_id = gym_id;
        this.device = device;
        this.email = email;
        this.session_id = session_id;
        this.session_duration = session_duration;
        this.activity_type = activity_type;
        this.group_name = group_name;
        this.avg_hr = avg_hr;
        this.total_cal = total_cal;
        this.peak_hr = peak_hr;
        this.effort_score = effort_score;
        this.hr_zone = hr_zone;
        this.start_time = start_time;
        this.end_time = end_time;
        this.device_name = device_name;
        this.device_mac = device_mac;
        this.ruffier_index = ruffier_index;
        this.dickson_index = dickson_index;
        // target_time is declared further down the class, but it has no initializer, so it keeps
        // this value wherever it sits.
        target_time=targetTime;
    }

    public String getGym_id() {
        return gym_id;
    }

    public void setGym_id(String gym_id) {
        this.gym_id = gym_id;
    }

    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getSession_id() {
        return session_id;
    }

    public void setSession_id(String session_id) {
        this.session_id = session_id;
    }

    public String getSession_duration() {
        return session_duration;
    }

    public void setSession_duration(String session_duration) {
        this.session_duration = session_duration;
    }

    public String getActivity_type() {
        return activity_type;
    }

    public void setActivity_type(String activity_type) {
        this.activity_type = activity_type;
    }

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    /**
     * The getters return the stored text unchanged, and no conversion to numbers happens in this
     * class.
     */
    public String getAvg_hr() {
        return avg_hr;
    }

    public void setAvg_hr(String avg_hr) {
        this.avg_hr = avg_hr;
    }

    public String getTotal_cal() {
        return total_cal;
    }

    public void setTotal_cal(String total_cal) {
        this.total_cal = total_cal;
    }

    public String getPeak_hr() {
        return peak_hr;
    }

    public void setPeak_hr(String peak_hr) {
        this.peak_hr = peak_hr;
    }

    public String getRaw_hr_json() {
        return raw_hr_json;
    }

    /**
     * This is the only way to supply the raw heart-rate JSON, and the value is stored as given,
     * without parsing.
     */
    public void setRaw_hr_json(String raw_hr_json) {
        this.raw_hr_json = raw_hr_json;
    }

    public String getEffort_score() {
        return effort_score;
    }

    public void setEffort_score(String effort_score) {
        this.effort_score = effort_score;
    }

    public String getHr_zone() {
        return hr_zone;
    }

    public void setHr_zone(String hr_zone) {
        this.hr_zone = hr_zone;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getDevice_name() {
        return device_name;
    }

    public void setDevice_name(String device_name) {
        this.device_name = device_name;
    }
    public String getDevice_mac() {
        return device_mac;
    }

    public void setDevice_mac(String device_mac) {
        this.device_mac = device_mac;
    }

    public float getRuffier_index() {
        return ruffier_index;
    }

    public void setRuffier_index(float ruffier_index) {
        this.ruffier_index = ruffier_index;
    }

    public float getDickson_index() {
        return dickson_index;
    }

    public void setDickson_index(float dickson_index) {
        this.dickson_index = dickson_index;
    }
    /**
     * The only int field, set from the constructor's last argument and serialized as a JSON
     * number.
     */
    int target_time;

    public int getTarget_time() {
        return target_time;
    }

    public void setTarget_time(int target_time) {
        this.target_time = target_time;
    }

    /**
     * Lists every field in declaration order, including raw_hr_json in full, with target_time
     * last.
     */
    @Override
    public String toString() {
        return "SessionUploadBody{" +
                "gym_id='" + gym_id + '\'' +
                ", device='" + device + '\'' +
                ", email='" + email + '\'' +
                ", session_id='" + session_id + '\'' +
                ", session_duration='" + session_duration + '\'' +
                ", activity_type='" + activity_type + '\'' +
                ", group_name='" + group_name + '\'' +
                ", avg_hr='" + avg_hr + '\'' +
                ", total_cal='" + total_cal + '\'' +
                ", peak_hr='" + peak_hr + '\'' +
                ", raw_hr_json='" + raw_hr_json + '\'' +
                ", effort_score='" + effort_score + '\'' +
                ", hr_zone='" + hr_zone + '\'' +
                ", start_time='" + start_time + '\'' +
                ", end_time='" + end_time + '\'' +
                ", device_name='" + device_name + '\'' +
                ", device_mac='" + device_mac + '\'' +
                ", ruffier_index=" + ruffier_index +
                ", dickson_index=" + dickson_index +
                ", target_time=" + target_time +
                '}';
    }
}
