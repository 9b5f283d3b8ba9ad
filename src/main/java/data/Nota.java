/*
 * Plain holder for one row of table nota. NotaDaoImpl.insert writes each field to its own column.
 */
package data;

/**
 * One row of table nota. A new mask starts paused with LASTMS 0, the table's defaults.
 */
public class Nota {
    public int idMask;

    public String name;

    public int photoId;

    public long efectividad;

    public long efectividadRestante;

    public String efectividadRestanteFormatted;

    public boolean tiempoAgotado;

    public boolean pausado = true;

    public long lastMs;
}
