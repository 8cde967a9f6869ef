package com.quadatix.Beautifuldreams.adapter;

/**
 * Element type of HomeFragment's data list.
 */
public class DataModel {
}
