// Stand-in for LiteOrm (com.litesuits.orm): kinds of relation a @Mapping field expresses.
package com.litesuits.orm.db.enums;

public enum Relation {
    OneToOne,
    OneToMany
}
