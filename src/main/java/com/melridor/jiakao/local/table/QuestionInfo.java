package com.melridor.jiakao.local.table;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Index;
import org.greenrobot.greendao.annotation.Property;

/**
 * A wrongly answered question of one subject (km), with how often it has since been answered
 * right (count). Rows are found by question id and km together: the same question id may be
 * stored once under km 1 and once under km 4, so the table key is a separate row id.
 */
@Entity(indexes = {@Index(value = "id, km", unique = true)})
public class QuestionInfo {

    @Id(autoincrement = true)
    @Property(nameInDb = "_id")
    private Long rowId;

    /** Question id of the server's question bank. */
    private long id;

    /** Subject: 1 or 4. */
    private int km;

    private int count;

    @Generated(hash = 1421893530)
    public QuestionInfo(Long rowId, long id, int km, int count) {
        this.rowId = rowId;
        this.id = id;
        this.km = km;
        this.count = count;
    }

    @Generated(hash = 1174566679)
    public QuestionInfo() {
    }

    public Long getRowId() {
        return this.rowId;
    }

    public void setRowId(Long rowId) {
        this.rowId = rowId;
    }

    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getKm() {
        return this.km;
    }

    public void setKm(int km) {
        this.km = km;
    }

    public int getCount() {
        return this.count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
