package app.book.db;

/**
 * The five fields mean different things in each build method, so fill them only for the record
 * being built.
 */
public final class ReportBuilder {
    public Object values;
    public Object extra;
    public Object items;
    public Object details;
    public Object count;
    // The history_op write DAO's database and insert adapter, as AppDatabase_Impl fills them.
    public Object database;
    public Object insertionAdapter;
    // The history_op DAO's update, delete and clear statements, as AppDatabase_Impl fills them.
    public Object updateStatement;
    public Object deleteStatement;
    public Object clearStatement;

    /**
     * Returns 0 when values is unset.
     */
    public final int getValue() {
        Integer value = (Integer) this.values;
        return value != null ? value.intValue() : 0;
    }
}
