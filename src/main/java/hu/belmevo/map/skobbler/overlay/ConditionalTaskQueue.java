/*
 * Holds Runnables that run in insertion order only while a Condition holds, and empties itself
 * after each run that happens.
 */
package hu.belmevo.map.skobbler.overlay;

import com.dordalix.sdk.condition.Condition;

import java.util.Iterator;
import java.util.LinkedList;

public class ConditionalTaskQueue {
    private final Condition condition;
    LinkedList<Runnable> tasks;

    public ConditionalTaskQueue(Condition condition) {
        this.condition = condition;
        this.tasks = new LinkedList<>();
    }

    public void enqueue(Runnable task) {
        tasks.add(task);
        // enqueue tries to run at once, so when the condition holds the new task runs before
        // enqueue returns, together with any tasks still pending ahead of it.
        runPending();
    }

    public void replaceWith(Runnable task) {
        tasks.clear();
        enqueue(task);
    }

    public void clear() {
        tasks.clear();
    }

    public void runPending() {
        Iterator<Runnable> tasks = this.tasks.iterator();
        // When the condition is false nothing runs and every task stays queued. Example: for [A,
        // T, B] with T terminal, A runs, then T runs, and B is dropped.
        if (condition.isSatisfied()) {
            // a TerminalTask ends the run; the tasks after it are dropped
            while (tasks.hasNext()) {
                Runnable task = tasks.next();
                task.run();
                if (task instanceof TerminalTask) {
                    break;
                }
            }
            this.tasks.clear();
        }
    }

    public interface TerminalTask extends Runnable {
    }
}
