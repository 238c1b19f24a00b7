// Stand-in for LiteOrm (com.litesuits.orm): how a primary key gets its value.
package com.litesuits.orm.db.enums;

public enum AssignType {
    /** The object carries its own key; saving an existing key replaces that row. */
    BY_MYSELF,
    /** SQLite assigns the key on insert and it is written back to the object. */
    AUTO_INCREMENT
}
