/*
 * Model for the address book screen; it adds only a constructor that passes the tag to BaseModel.
 */
package com.dd2007.app.zhengwubang.MVP.fragment.main_addressbook;

import com.dd2007.app.zhengwubang.base.BaseModel;

public class MainAddressbookModel extends BaseModel implements MainAddressbookContract.Model{

    public MainAddressbookModel(String caseTag) {
        super(caseTag);
    }
}
