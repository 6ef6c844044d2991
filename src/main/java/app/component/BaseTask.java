/*
 * Abstract Worker that passes 1 to its superclass constructor and makes subclasses supply a
 * TaskState.
 */
package app.component;

public abstract class BaseTask extends Worker {
    public BaseTask() {
        super(1);
    }

    public abstract TaskState createState();
}
