/*
 * Immutable holder for one poem's list data. Every value is set once in the constructor and only
 * read back through getters, and the database supplies all five as strings.
 */
package ixranix.com.book30majles.Model;

/**
 * One row of the poem list.
 */
public class Poems {

    private String article_id;
    private String title;
    private String poet;
    private String sabk;
    /**
     * "8" marks a poem that is locked in the free version.
     */
    private String state;

    public Poems(String article_id, String title, String poet, String sabk, String state) {
        this.article_id = article_id;
        this.title = title;
        this.poet = poet;
        this.sabk = sabk;
        this.state = state;
    }

    public String getArticle_id() {
        return article_id;
    }

    public String getTitle() {
        return title;
    }

    public String getPoet() {
        return poet;
    }

    public String getSabk() {
        return sabk;
    }

    public String getState() {
        return state;
    }
}
