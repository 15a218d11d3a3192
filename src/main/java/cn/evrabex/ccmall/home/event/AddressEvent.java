/*
 * Carries one address entry together with an editMode flag, both stored by the constructor in
 * public fields.
 */
package cn.evrabex.ccmall.home.event;

import cn.evrabex.ccmall.user.vo.UserAddressListVo;

public class AddressEvent {
    public UserAddressListVo.AddressEntity entity;
    public boolean editMode;

    public AddressEvent(UserAddressListVo.AddressEntity entity, boolean editMode) {
        this.entity = entity;
        this.editMode = editMode;
    }
}
