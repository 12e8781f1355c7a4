/*
 * Carries just the duration, zone and zone_type of one program_detail row, without id, program_id
 * or sequence_number. The DAO's upload query fills a list of these, one per row, in id order.
 */
package com.dralerio.grouptraining.db.program_detail;

import androidx.room.ColumnInfo;

public class ProgramData {

    @ColumnInfo(name = "duration")
    long duration;

    @ColumnInfo(name = "zone")
    int zone;

    @ColumnInfo(name = "zone_type")
    int zone_type;

    public long getDuration() {
        return this.duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public int getZone() {
        return this.zone;
    }

    public void setZone(int zone) {
        this.zone = zone;
    }

    public int getZone_type() {
        return this.zone_type;
    }

    public void setZone_type(int zone_type) {
        this.zone_type = zone_type;
    }
}
