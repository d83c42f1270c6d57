/*
 * Holds one city of the picker: id and name always, and pinyin, hot flag and pinyin initials only
 * when built with the six-argument constructor. Equality and hashing use id and name alone, so two
 * entries that differ only in their pinyin data or hot flag count as the same city.
 */
package com.example.yinleme.wannianli.bean;

/**
 * A city of the city picker with its pinyin forms (see PinyinUtils). Two cities are equal when
 * id and name are.
 */
public class City {

    private int id;
    private String name;
    private String pinyin;
    private boolean isHot;
    private String pinYinHeadChar;
    private String pinYinFirstLetter;

    /**
     * Leaves the pinyin fields null and isHot false.
     */
    public City(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public City(int id, String name, String pinyin, boolean isHot, String pinYinHeadChar, String pinYinFirstLetter) {
        this.id = id;
        this.name = name;
        this.pinyin = pinyin;
        this.isHot = isHot;
        this.pinYinHeadChar = pinYinHeadChar;
        this.pinYinFirstLetter = pinYinFirstLetter;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPinyin() {
        return pinyin;
    }

    public String getPinYinHeadChar() {
        return pinYinHeadChar;
    }

    public String getPinYinFirstLetter() {
        return pinYinFirstLetter;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof City)) {
            return false;
        }
        City city = (City) o;
        // Compares names null-safely, so two cities with the same id and both names null are
        // equal.
        return id == city.id && (name == null ? city.name == null : name.equals(city.name));
    }

    @Override
    public int hashCode() {
        // Matches equals. For example, id 2 with a null name hashes to 31 * 2 + 0 = 62.
        return 31 * id + (name == null ? 0 : name.hashCode());
    }
}
