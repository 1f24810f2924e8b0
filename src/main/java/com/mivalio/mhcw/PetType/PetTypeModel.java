/*
 * Holds one breed record as parsed by Gson in PetTypeActivity, where only Breeds and PetsType are
 * read. Gson fills the fields by reflection using their names, not through the setters, so the
 * capitalised field names must match the keys of the incoming records exactly.
 */
package com.mivalio.mhcw.PetType;

import java.io.Serializable;

public class PetTypeModel implements Serializable {

    private String CreateTime;
    private String Breeds;
    private String Picture;
    private int Id;
    private String PetsType;
    private String OpeTime;

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public String getBreeds() {
        return Breeds;
    }

    public void setBreeds(String Breeds) {
        this.Breeds = Breeds;
    }

    public String getPicture() {
        return Picture;
    }

    public void setPicture(String Picture) {
        this.Picture = Picture;
    }

    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public String getPetsType() {
        return PetsType;
    }

    public void setPetsType(String PetsType) {
        this.PetsType = PetsType;
    }

    public String getOpeTime() {
        return OpeTime;
    }

    public void setOpeTime(String OpeTime) {
        this.OpeTime = OpeTime;
    }
}
