package com.melridor.jiakao.local.table;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Index;
import org.greenrobot.greendao.annotation.Property;

/**
 * A favourite question of one subject (km). Rows are found by question id and km together, so
 * the table key is a separate row id.
 */
@Entity(indexes = {@Index(value = "id, km", unique = true)})
public class FavoriteInfo {

    @Id(autoincrement = true)
    @Property(nameInDb = "_id")
    private Long rowId;

    /** Question id of the server's question bank. */
    private long id;

    /** Subject: 1 or 4. */
    private int km;

    @Generated(hash = 1736093361)
    public FavoriteInfo(Long rowId, long id, int km) {
        this.rowId = rowId;
        this.id = id;
        this.km = km;
    }

    @Generated(hash = 1986289914)
    public FavoriteInfo() {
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
}
