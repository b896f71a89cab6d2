/*
 * Plain value holder for one day's opening and closing hours, with no behaviour beyond getters and
 * setters. Each time is stored in two forms, as a clock string with a separate meridian string and
 * as a string in 24-hour form, so a reader can use either without converting.
 */
package com.lorbelor.models;

import java.io.Serializable;

/**
 * <h1>RestaurantTimeModel</h1>
 * <p>
 * RestaurantTimeModel is containing opening and closing times of restaurants
 *
 */
public class RestaurantTimeModel implements Serializable {

    /*-----------Initialize variable----------*/
    private int nameday = 0;
    /**
     * All strings start empty rather than null, so getters return "" until a setter runs; nameday
     * starts at 0.
     */
    private String openingtime = "";
    private String openingtimemeridian = "";
    private String closingtime = "";
    private String closingtimemeridian = "";
    private String openingtimeIn24formet = "";
    private String closingtimeIn24formet = "";
    /**
     * weekname is held alongside the numeric nameday, and nothing here keeps the two in step;
     * setting one leaves the other unchanged.
     */
    private String weekname ="";

    public String getClosingtime() {
        return closingtime;
    }

    public String getClosingtimeIn24formet() {
        return closingtimeIn24formet;
    }

    public String getClosingtimemeridian() {
        return closingtimemeridian;
    }

    public int getNameday() {
        return nameday;
    }

    public String getOpeningtime() {
        return openingtime;
    }

    public String getOpeningtimeIn24formet() {
        return openingtimeIn24formet;
    }

    public String getOpeningtimemeridian() {
        return openingtimemeridian;
    }

    public String getWeekname() {
        return weekname;
    }

    public void setClosingtime(String closingtime) {
        this.closingtime = closingtime;
    }

    public void setClosingtimeIn24formet(String closingtimeIn24formet) {
        this.closingtimeIn24formet = closingtimeIn24formet;
    }

    public void setClosingtimemeridian(String closingtimemeridian) {
        this.closingtimemeridian = closingtimemeridian;
    }

    public void setNameday(int nameday) {
        this.nameday = nameday;
    }

    public void setOpeningtime(String openingtime) {
        this.openingtime = openingtime;
    }

    public void setOpeningtimeIn24formet(String openingtimeIn24formet) {
        this.openingtimeIn24formet = openingtimeIn24formet;
    }

    public void setOpeningtimemeridian(String openingtimemeridian) {
        this.openingtimemeridian = openingtimemeridian;
    }

    public void setWeekname(String weekname) {
        this.weekname = weekname;
    }
}
