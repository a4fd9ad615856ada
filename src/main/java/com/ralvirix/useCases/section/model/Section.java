package com.ralvirix.useCases.section.model;

/**
 * A menu section as cached by the menu repository: its id and its title.
 */
public class Section {
    private String id;
    private String nombre;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }
}
