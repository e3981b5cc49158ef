/*
 * Holds one user's saved image lists as a row of the users table, with ListConverters turning each
 * list into a column string. The constructor starts every list empty. The DAO moves fields in and
 * out through the getters and setters, and the add methods append to whichever lists are current.
 */
package app.userinfo;

import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import app.ads.HomeRepository.ImageLink;
import app.ads.ListConverters;

import java.util.ArrayList;
import java.util.List;

@Entity(tableName = "users")
@TypeConverters({ListConverters.class})
public class UserInfo {

    // An id of 0 on insert lets the database assign one, and UserInfoRepository reads the row with
    // id 1.
    @PrimaryKey(autoGenerate = true)
    public int id;

    public List<ImageLink> dataList;  //列表

    public List<String> lookImageUrls  = new ArrayList<>();//浏览过的图片路径

    public List<String> collectImageUrls  = new ArrayList<>();;//收藏了的图片路径

    public List<ImageLink> lastTimeImageUrls ;//上一次列表

    // Sets all four lists to new empty lists, so a fresh object never holds null lists.
    public UserInfo(){
        this.collectImageUrls  = new ArrayList<>();
        this.lookImageUrls  = new ArrayList<>();
        this.lastTimeImageUrls  = new ArrayList<>();
        this.dataList = new ArrayList<>();
    }

    public void setId(int id){
        this.id = id;
    }

    public List<ImageLink> getDataList(){
        return this.dataList;
    }

    public void setLastTimeImageUrls(List<ImageLink> list){
        this.lastTimeImageUrls = list;
    }

    public List<ImageLink> getLastTimeImageUrls() {
        return this.lastTimeImageUrls;
    }

    public List<String> getLookImageUrls() {
        return this.lookImageUrls;
    }

    public List<String> getCollectImageUrls() {
        return this.collectImageUrls;
    }

    public void setDataList(List<ImageLink> list){
        this.dataList = list;
    }

    public int getId(){
        return this.id;
    }

    public void setLookImageUrls(List<String> list ){
        this.lookImageUrls = list;;
    }

    public void setCollectImageUrls(List<String> list){
        this.collectImageUrls = list;
    }


    // Keeps duplicates, so a URL viewed twice appears twice. It needs the list set by the
    // constructor or a setter to be non-null.
    public void addLookImageUrl(String url){
       this.lookImageUrls. add(url);
    }

    public void addCollectImageUrl(String url){
        this.collectImageUrls. add(url);
    }


}
