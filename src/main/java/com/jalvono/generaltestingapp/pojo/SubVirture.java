/*
 * Plain holder with public name, defination and drwble fields and no behaviour.
 */
package com.jalvono.generaltestingapp.pojo;

public class SubVirture {
    public String name;
    public String defination;
    public int drwble;

}
