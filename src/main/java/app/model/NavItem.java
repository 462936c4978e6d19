/*
 * Observable drawer row model pairing an int id and display name with the DrawerPage it opens.
 */
package app.model;

import app.fragment.DrawerPage;

public class NavItem extends BaseObservableModel {
    private int id;
    private String name;
    private DrawerPage category;

    public NavItem(int id, String name, DrawerPage category) {
        this.id = id;
        this.name = name;
        this.category = category;
    }

    public DrawerPage getCategory() {
        return category;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
