package com.ixtetro.icontrol.health;

import com.ixtetro.data.model.FamilyMember;

/**
 * One row of the health list: type 1 is the blood-pressure card of the logged-in user (member),
 * type 3 the entry to blood-pressure measuring for one who has not measured yet.
 */
public class HealthItem {

    public static final int TYPE_SOFT_BP = 1;
    public static final int TYPE_NO_SOFT_BP = 3;

    private final int itemType;
    private final FamilyMember member;

    public HealthItem(int itemType, FamilyMember member) {
        this.itemType = itemType;
        this.member = member;
    }

    public int getItemType() {
        return itemType;
    }

    public FamilyMember getMember() {
        return member;
    }
}
