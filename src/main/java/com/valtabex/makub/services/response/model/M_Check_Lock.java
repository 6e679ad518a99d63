/*
 * Adds lock state to M_Result as a flag, a message and a count of seconds, each stored as given.
 */
package com.valtabex.makub.services.response.model;

public class M_Check_Lock extends M_Result {
    private boolean lock_flag;
    private String lock_message;
    /**
     * An int count with no unit conversion or range check; a negative value is accepted.
     */
    private int lock_second;

    public boolean isLock_flag() {
        return lock_flag;
    }

    public void setLock_flag(boolean lock_flag) {
        this.lock_flag = lock_flag;
    }

    public String getLock_message() {
        return lock_message;
    }

    public void setLock_message(String lock_message) {
        this.lock_message = lock_message;
    }

    public int getLock_second() {
        return lock_second;
    }

    public void setLock_second(int lock_second) {
        this.lock_second = lock_second;
    }
}
