// Stand-in for the SDK's action that opens a URI.
package com.pspdfkit.annotations.actions;

public class UriAction extends Action {
    private final String uri;

    public UriAction(String uri) {
        super(null);
        this.uri = uri;
    }

    public String getUri() { return uri; }

    @Override
    public ActionType getType() { return ActionType.URI; }
}
