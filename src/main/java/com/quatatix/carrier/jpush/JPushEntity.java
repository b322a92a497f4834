/*
 * A push message as the push receiver posts it (sticky) on EventBus: its title and text.
 */
package com.quatatix.carrier.jpush;

public class JPushEntity {

    private final String title;
    private final String content;

    public JPushEntity(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
