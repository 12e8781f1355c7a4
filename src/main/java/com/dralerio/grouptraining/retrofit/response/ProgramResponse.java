package com.dralerio.grouptraining.retrofit.response;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the add/update program reply. program_id is the server's id of the program,
 * under the same key as in GetProgramResponse.
 */
public class ProgramResponse {
    @SerializedName("code")
    int code;

    @SerializedName("message")
    String message;

    @SerializedName("hrm_program_id")
    String program_id;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getProgram_id() {
        return program_id;
    }

    public void setProgram_id(String program_id) {
        this.program_id = program_id;
    }

    @Override
    public String toString() {
        return "ProgramResponse{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", program_id='" + program_id + '\'' +
                '}';
    }
}
