package com.jalvono.generaltestingapp.pojo;

import java.util.List;

/**
 * Plain holder pairing a mainTitle with its list of SubVirture entries.
 */
public class Virtue {
    public String mainTitle;
    public List<SubVirture> subVirtures;

}
