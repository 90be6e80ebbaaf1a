/*
 * Empty marker object that EditReminder posts on the event bus after a deletion.
 */
package com.jalvono.generaltestingapp.frag;

class DeleteEvent {
    public DeleteEvent() {
    }
}
