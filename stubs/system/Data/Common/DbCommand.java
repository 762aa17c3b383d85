// Stand-in for the .NET-on-Java runtime: System.Data.Common.DbCommand, the base of a provider's command.
package system.Data.Common;

import system.Data.IDbCommand;

public abstract class DbCommand implements IDbCommand {
}
