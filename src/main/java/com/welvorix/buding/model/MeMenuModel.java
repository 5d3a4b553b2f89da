/*
 * A menu entry holding only its title, fixed at construction.
 */
package com.welvorix.buding.model;

public class MeMenuModel {
    private final String title;

    public MeMenuModel(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
