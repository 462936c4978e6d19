/*
 * Observable model holding an image string, a name and a description, all fixed at construction.
 */
package app.model;

public class ImageItem extends BaseObservableModel {
    private String image;
    private String name;
    private String description;

    public ImageItem( String image, String name, String description) {
        this.image = image;
        this.name = name;
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

}
