package app.launch

enum class PageScheme(val url: String){
    LAUNCH_SPECIAL_PAGE("wyt://launch_special_page"),
    S_PAGE_XIMALAYA_CHILD("wyt://ximalaya_child"),
}
