/*
 * Empty marker event; its type alone is the signal.
 */
package com.torroren.himerchant.core.member.event;

public class PaySuccessEvent {
}
