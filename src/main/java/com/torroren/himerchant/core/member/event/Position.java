/*
 * Event object carrying a single int index in a public field.
 */
package com.torroren.himerchant.core.member.event;

public class Position {
    public Position(int index) {
        this.index = index;
    }

    public int index;
}
