package app.core.viewmodel;

import m1.e1_2;

/**
 * Base for controllers that take integer commands through onCommand.
 */
public abstract class BaseController extends e1_2 {
    public abstract void onCommand(int command);

    protected BaseController() {
        super(null);
    }
}
