/*
 * Holds one administrative area for an indexed, selectable list. Its identity is the triple of
 * name, level and key.
 */
package com.garvenex.bean;

import java.util.Objects;

import me.yokeyword.indexablerv.IndexableEntity;

/**
 * One province, city, district or street row. level is "province"/"city"/"district"/"street";
 * key is the parent names joined together. Equality is by name, level and key, so the HashSets in
 * ParseData drop repeats; isSelect is left out because it changes while the entity is in a set.
 */
public class AreaEntity implements IndexableEntity {

    public String adcode;
    public String citycode;
    public String center;
    public String level;
    public String key;
    /**
     * Changes while the entity sits in a HashSet, which is why it stays out of equals and
     * hashCode.
     */
    public boolean isSelect;
    private String name;

    public AreaEntity() {
    }

    public AreaEntity(String name, String level, String key) {
        this.name = name;
        this.level = level;
        this.key = key;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    // 按名称建索引
    @Override
    public String getFieldIndexBy() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AreaEntity)) return false;
        AreaEntity that = (AreaEntity) o;
        // Objects.equals allows null fields. For example, two rows named 朝阳区 at district level but
        // with different parent keys count as different areas.
        return Objects.equals(name, that.name) && Objects.equals(level, that.level) && Objects.equals(key, that.key);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields as equals, so equal entities always land in the same
        // HashSet bucket.
        return Objects.hash(name, level, key);
    }
}
