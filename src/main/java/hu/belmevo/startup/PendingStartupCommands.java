/*
 * Iterating yields the pending commands. addCommands appends to them rather than replacing them,
 * and clear drops them all.
 */
package hu.belmevo.startup;

import hu.belmevo.remote.vo.ClientStartupCommand;

import java.util.Collection;

/**
 * Startup commands waiting to be run at the next start, from the server's registration answer or
 * a link.
 */
public interface PendingStartupCommands extends Iterable<ClientStartupCommand> {

    void addCommands(Collection<? extends ClientStartupCommand> commands);

    void clear();
}
