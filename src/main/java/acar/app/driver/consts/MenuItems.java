/*
 * Integer ids 1001 to 1004 for the menu, search, add and accept items.
 */
package acar.app.driver.consts;

public class MenuItems {
    public static final int MENU = 1001;
    public static final int SEARCH = 1002;
    public static final int ADD = 1003;
    public static final int ACCEPT = 1004;
}
