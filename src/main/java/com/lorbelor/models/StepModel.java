/*
 * Plain holder for one step, with distance, duration, end location and instruction text. Every
 * field starts non-null, so getters on a fresh instance return empty objects or an empty string
 * unless a setter stores null.
 */
package com.lorbelor.models;

public class StepModel
{
    private DistanceModel distance = new DistanceModel();
    private DurationModel duration = new DurationModel();
    private EndLocationModel end_location = new EndLocationModel();
    private String html_instructions = "";

    public DistanceModel getDistance() {
        return distance;
    }

    public DurationModel getDuration() {
        return duration;
    }

    public EndLocationModel getEnd_location() {
        return end_location;
    }
    public String getHtml_instructions() {
        return html_instructions;
    }

    public void setDistance(DistanceModel distance) {
        this.distance = distance;
    }

    public void setDuration(DurationModel duration) {
        this.duration = duration;
    }

    public void setEnd_location(EndLocationModel end_location) {
        this.end_location = end_location;
    }

    public void setHtml_instructions(String html_instructions) {
        this.html_instructions = html_instructions;
    }
}
