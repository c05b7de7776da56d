/*
 * Holds an id and a name, with equality based on the id alone.
 */
package com.meldedex.xueyajilu.model.piecework;

import java.util.Objects;

public class Classes {
    private int id;
    private String name;

    public Classes(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Only id is compared, so two instances with the same id but different names are equal.
     * hashCode also uses only id, so they share a bucket in hash-based collections.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Classes classes = (Classes) o;
        return id == classes.id;
    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }

    @Override
    public String toString() {
        return "Classes{" +
                "id=" + id +
                ", name='" + name + '\'' +
                '}';
    }
}
