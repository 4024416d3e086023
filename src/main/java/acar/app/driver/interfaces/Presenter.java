/*
 * Declares four no-argument lifecycle callbacks that presenter types implement.
 */
package acar.app.driver.interfaces;

public interface Presenter {
    public void create();
    public void destroy();
    public void resume();
    public void pause();
}
