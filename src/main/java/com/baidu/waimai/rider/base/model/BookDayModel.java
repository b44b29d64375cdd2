/*
 * Serializable entry for one selectable day, holding its display name, index, name and selection
 * flag.
 */
package com.baidu.waimai.rider.base.model;

import java.io.Serializable;

public class BookDayModel implements Serializable {
    private static final long serialVersionUID = 1L;
    public String displayName;
    public int index;
    public boolean isSelected;
    public String name;
}
