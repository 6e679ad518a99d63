package com.valtabex.makub.services.response.model;

/**
 * Bus event: asks to remove the work time sheet at position.
 */
public class RemoveWorktimeModel {
    private boolean remove;
    private int position;

    public void setRemove(boolean remove) {
        this.remove = remove;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
