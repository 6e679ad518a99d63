package com.valtabex.makub.services.response.model;

/**
 * Bus event: asks to remove the leave entry at position.
 */
public class RemoveLeaveModel {
    private boolean remove;
    private int position;

    public boolean isRemove() {
        return remove;
    }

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
