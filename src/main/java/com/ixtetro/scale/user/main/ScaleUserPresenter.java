package com.ixtetro.scale.user.main;

/**
 * Loads the family members and opens the form that adds one.
 */
public interface ScaleUserPresenter {

    void loadUsers();

    void openAddUser();
}
