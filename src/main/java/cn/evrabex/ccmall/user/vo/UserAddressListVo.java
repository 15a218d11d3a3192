/*
 * Carries the address list through the shared BaseVo path: elementType tells the list parser which
 * class each element is, and setDataList stores the parsed list. AddressEntity is Parcelable so
 * that one address can move between screens in an Intent, with writeToParcel and the Parcel
 * constructor mirroring each other field by field.
 */
package cn.evrabex.ccmall.user.vo;

import android.os.Parcel;
import android.os.Parcelable;

import cn.evrabex.mvp.model.BaseVo;

import java.util.List;

/**
 * The user's delivery addresses; the list arrives through setDataList and is null until then.
 */
public class UserAddressListVo extends BaseVo {

    /**
     * Holds the reference it was given, with no copy, so later changes to that list show here.
     */
    private List<AddressEntity> addressEntities;

    public List<AddressEntity> getAddressEntities() {
        return addressEntities;
    }

    @Override
    public Class<?> elementType() {
        // Must stay in step with the cast in setDataList, because the stored list is read back as
        // holding this type.
        return AddressEntity.class;
    }

    @Override
    public void setDataList(List<?> dataSet) {
        // Unchecked cast: only the list reference is cast, so a list with the wrong element type
        // fails later, when an element is read as AddressEntity, not here.
        addressEntities = (List<AddressEntity>) dataSet;
    }

    /**
     * One address. Parcelable only (not Serializable), so Intent.putExtra picks the Parcelable
     * overload. isDefault 1 marks the default address.
     */
    public static class AddressEntity implements Parcelable {
        /**
         * id : 5
         * userID : 1
         * userName : 张三
         * phone : 13800000000
         * province : 广东省
         * city : 深圳市
         * area : 南山区
         * address : 科技园1号
         * isDefault : 1
         */

        private int id;
        private int userID;
        private String userName;
        private String phone;
        private String province;
        private String city;
        private String area;
        private String address;
        /**
         * Only the value 1 marks the default address; any other int, including the 0 it holds when
         * unset, means not default.
         */
        private int isDefault;

        /**
         * A no-argument constructor for building an entry by hand or by reflection, since the
         * other constructor needs a Parcel.
         */
        public AddressEntity() {
        }

        /**
         * Reads the fields in exactly the order writeToParcel writes them: two ints, six strings,
         * one int. Adding or reordering a field in one place without the other shifts every later
         * read.
         */
        protected AddressEntity(Parcel in) {
            id = in.readInt();
            userID = in.readInt();
            userName = in.readString();
            phone = in.readString();
            province = in.readString();
            city = in.readString();
            area = in.readString();
            address = in.readString();
            isDefault = in.readInt();
        }

        /**
         * Parcel uses this to rebuild single entries and arrays of entries when the Intent extra
         * is read back.
         */
        public static final Creator<AddressEntity> CREATOR = new Creator<AddressEntity>() {
            @Override
            public AddressEntity createFromParcel(Parcel in) {
                return new AddressEntity(in);
            }

            @Override
            public AddressEntity[] newArray(int size) {
                return new AddressEntity[size];
            }
        };

        @Override
        public int describeContents() {
            // Returns 0 because no field holds a file descriptor.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order of these writes is the layout the Parcel constructor reads back.
            dest.writeInt(id);
            dest.writeInt(userID);
            dest.writeString(userName);
            dest.writeString(phone);
            dest.writeString(province);
            dest.writeString(city);
            dest.writeString(area);
            dest.writeString(address);
            dest.writeInt(isDefault);
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getUserID() {
            return userID;
        }

        public void setUserID(int userID) {
            this.userID = userID;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public int getIsDefault() {
            return isDefault;
        }

        public void setIsDefault(int isDefault) {
            this.isDefault = isDefault;
        }
    }
}
