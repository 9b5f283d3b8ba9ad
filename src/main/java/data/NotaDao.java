/*
 * Write-only access to table nota. NotaDaoImpl supplies the insert.
 */
package data;

public interface NotaDao {
    void insert(Nota nota);
}
