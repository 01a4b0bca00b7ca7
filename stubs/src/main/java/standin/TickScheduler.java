// Part of the stand-in Bukkit server (not the real thing): the tick scheduler.
package standin;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;

/**
 * Runs tasks as ticks pass, in the order they were scheduled. A delay of 0 means the next tick.
 * Asynchronous tasks run on the tick thread too; one with no delay runs at once, as a worker
 * thread would start it.
 */
public class TickScheduler implements BukkitScheduler {
    private final List<Task> tasks = new ArrayList<>();
    private long tick;
    private int nextId = 1;

    private final class Task implements BukkitTask {
        private final int id = nextId++;
        private final Runnable runnable;
        private final long period;
        private long due;
        private boolean cancelled;

        private Task(Runnable runnable, long delay, long period) {
            this.runnable = runnable;
            this.due = tick + Math.max(1, delay);
            this.period = period;
        }

        @Override
        public int getTaskId() {
            return id;
        }

        @Override
        public boolean isCancelled() {
            return cancelled;
        }

        @Override
        public void cancel() {
            cancelled = true;
        }
    }

    private Task schedule(Runnable runnable, long delay, long period) {
        Task task = new Task(runnable, delay, period);
        tasks.add(task);
        return task;
    }

    /** Lets n ticks pass. */
    public void tick(int n) {
        for (int i = 0; i < n; i++) {
            tick++;
            for (Task task : List.copyOf(tasks)) {
                if (!task.cancelled && task.due <= tick) {
                    try {
                        task.runnable.run();
                    } catch (RuntimeException e) {
                        StandInServer.show("Task #" + task.id + " generated an exception: " + e);
                        e.printStackTrace();
                    }
                    task.due = tick + Math.max(1, task.period);
                    task.cancelled |= task.period < 0;
                }
            }
            tasks.removeIf(task -> task.cancelled);
        }
    }

    /** Cancels every task, as a stopping server does. */
    public void cancelTasks() {
        tasks.forEach(Task::cancel);
        tasks.clear();
    }

    /**
     * Every scheduling method here ignores its plugin argument, unlike Bukkit, which throws
     * IllegalArgumentException for a null plugin and IllegalPluginAccessException for a plugin
     * that is not enabled.
     */
    @Override
    public BukkitTask runTask(Plugin plugin, Runnable task) {
        return schedule(task, 0, -1);
    }

    @Override
    public BukkitTask runTaskLater(Plugin plugin, Runnable task, long delay) {
        return schedule(task, delay, -1);
    }

    @Override
    public BukkitTask runTaskTimer(Plugin plugin, Runnable task, long delay, long period) {
        return schedule(task, delay, period);
    }

    @Override
    public BukkitTask runTaskTimerAsynchronously(Plugin plugin, Runnable task, long delay, long period) {
        if (delay > 0) {
            return schedule(task, delay, period);
        }
        Task scheduled = schedule(task, period, period);
        task.run();
        return scheduled;
    }

    @Override
    public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
        return runTaskLater(plugin, task, delay).getTaskId();
    }

    @Override
    public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
        return runTaskTimer(plugin, task, delay, period).getTaskId();
    }

    @Override
    public void cancelTask(int taskId) {
        tasks.stream().filter(task -> task.id == taskId).forEach(Task::cancel);
    }
}
