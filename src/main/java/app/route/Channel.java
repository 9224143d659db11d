/*
 * The login screens, one per kind of channel, each with the route Router opens it by. HD, the
 * phone-and-QR login, is the default channel's.
 */
package app.route;

public enum Channel {
    CUSTOM("/mod_user/login/custom"),
    HD("/mod_user/login/hd"),
    TV("/mod_user/login/tv"),
    HUAWEI("/mod_user/login/huawei"),
    TV_MULTI("/mod_user/login/tv_multiple"),
    DUER("/mod_duer/login"),
    OPPO("/mod_oppo/login"),
    HONOR("/mod_honor/login"),
    WINDOW("/mod_user/login/window");

    private final String route;

    Channel(String route) {
        this.route = route;
    }

    public String getRoute() {
        return route;
    }
}
