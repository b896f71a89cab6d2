package com.lorbelor.models;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One leg of a route: its steps.
 */
public class LegsModel implements Serializable {
    private ArrayList<StepModel> steps = new ArrayList<>();

    public ArrayList<StepModel> getSteps() {
        return steps;
    }
}
