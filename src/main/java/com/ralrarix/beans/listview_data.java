/*
 * Plain holder: the icon and label are set at construction, only the label and SERVICEID can
 * change later, and the icon has no setter.
 */
package com.ralrarix.beans;

/**
 * One menu tile: an icon and a label. Report tiles name their icon by drawable name in SERVICEID.
 */
public class listview_data {
    private int photo;
    private String name;
    /**
     * Null until setSERVICEID is called.
     */
    private String SERVICEID;

    public listview_data(int photo, String name) {
        this.photo = photo;
        this.name = name;
    }

    public int getPhoto() {
        return photo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSERVICEID() {
        return SERVICEID;
    }

    public void setSERVICEID(String SERVICEID) {
        this.SERVICEID = SERVICEID;
    }
}
