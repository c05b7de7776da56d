package com.meldedex.xueyajilu.model.xueya;

/**
 * One tip of the 贴士 page; id also names its page, assets/xueya/tip&lt;id&gt;.html.
 */
public class XueYaTip {
    private int id;
    private String title;
    private String subtitle;

    public XueYaTip(int id, String title, String subtitle) {
        this.id = id;
        this.title = title;
        this.subtitle = subtitle;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }
}
