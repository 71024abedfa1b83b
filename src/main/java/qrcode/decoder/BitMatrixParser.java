package qrcode.decoder;

import com.google.zxing.FormatException;

import com.google.zxing.common.BitMatrix;
import com.google.zxing.datamatrix.decoder.Version;

/**
 * Reads the codewords of a Data Matrix symbol from its bit matrix.
 */
final class BitMatrixParser {

  private final BitMatrix bitMatrix;
  private final Version version;

  private final BitMatrix visited;

  /**
   * BitMatrixParser constructor with a BitMatrix
   * @param bitMatrix BitMatrix
   * @throws FormatException exception by invalid matrix size or version
   */
  BitMatrixParser(BitMatrix bitMatrix) throws FormatException {
    int dimension = bitMatrix.getHeight();
    if (dimension < 8 || dimension > 144 || (dimension & 0x01) != 0) {
      throw FormatException.getFormatInstance();
    }

    this.version = parseVersion(bitMatrix);
    this.bitMatrix = extractDataRegions(bitMatrix);

    // Marks the modules that have already been read
    this.visited = new BitMatrix(this.bitMatrix.getWidth(), this.bitMatrix.getHeight());
  }

  /**
   * <p>Reads the modules of the data regions in placement order and assembles
   * them into the codeword bytes of the Data Matrix symbol.</p>
   *
   * @return bytes encoded within the symbol
   * @throws FormatException if the exact number of bytes expected is not read
   */
  byte[] readCodewords() throws FormatException {

    byte[] result = new byte[this.version.getTotalCodewords()];
    int resultOffset = 0;

    int row = 4;
    int column = 0;

    int rows = this.bitMatrix.getHeight();
    int columns = this.bitMatrix.getWidth();

    boolean corner1Read = false;
    boolean corner2Read = false;
    boolean corner3Read = false;
    boolean corner4Read = false;

    // Read all of the codewords
    do {
      // Check the four corner cases
      if ((row == rows) && (column == 0) && !corner1Read) {
        result[resultOffset++] = (byte) readCorner1(rows, columns);
        row -= 2;
        column += 2;
        corner1Read = true;
      } else if ((row == rows - 2) && (column == 0) && ((columns & 0x03) != 0) && !corner2Read) {
        result[resultOffset++] = (byte) readCorner2(rows, columns);
        row -= 2;
        column += 2;
        corner2Read = true;
      } else if ((row == rows + 4) && (column == 2) && ((columns & 0x07) == 0) && !corner3Read) {
        result[resultOffset++] = (byte) readCorner3(rows, columns);
        row -= 2;
        column += 2;
        corner3Read = true;
      } else if ((row == rows - 2) && (column == 0) && ((columns & 0x07) == 4) && !corner4Read) {
        result[resultOffset++] = (byte) readCorner4(rows, columns);
        row -= 2;
        column += 2;
        corner4Read = true;
      } else {
        // Sweep upward diagonally to the right
        do {
          if ((row < rows) && (column >= 0) && !this.visited.get(column, row)) {
            result[resultOffset++] = (byte) readSquare(row, column, rows, columns);
          }
          row -= 2;
          column += 2;
        } while ((row >= 0) && (column < columns));
        row += 1;
        column += 3;

        // Sweep downward diagonally to the left
        do {
          if ((row >= 0) && (column < columns) && !this.visited.get(column, row)) {
            result[resultOffset++] = (byte) readSquare(row, column, rows, columns);
          }
          row += 2;
          column -= 2;
        } while ((row < rows) && (column >= 0));
        row += 3;
        column += 1;
      }
    } while ((row < rows) || (column < columns));

    if (resultOffset != this.version.getTotalCodewords()) {
      throw FormatException.getFormatInstance();
    }

    return result;
  }

  /**
   * Read the corner 1
   * @param rows number of rows
   * @param columns number of columns
   * @return the codeword assembled from the corner modules
   */
  private int readCorner1(int rows, int columns) {
    int currentByte = 0;
    currentByte = currentByte << 1  | (this.readModule(rows - 1, 0, rows, columns) ? 1 : 0);    //row - 1, col 0
    currentByte = currentByte << 1  | (this.readModule(rows - 1, 1, rows, columns) ? 1 : 0);    //row - 1, col 1
    currentByte = currentByte << 1  | (this.readModule(rows - 1, 2, rows, columns) ? 1 : 0);    //row - 1, col 2
    currentByte = currentByte << 1  | (this.readModule(0, columns - 2, rows, columns) ? 1 : 0); //col - 2, row 0
    currentByte = currentByte << 1  | (this.readModule(0, columns - 1, rows, columns) ? 1 : 0); //col - 1, row 0
    currentByte = currentByte << 1  | (this.readModule(1, columns - 1, rows, columns) ? 1 : 0); //col - 1, row 1
    currentByte = currentByte << 1  | (this.readModule(2, columns - 1, rows, columns) ? 1 : 0); //col - 1, row 2
    currentByte = currentByte << 1  | (this.readModule(3, columns - 1, rows, columns) ? 1 : 0); //col - 1, row 3
    return currentByte;
  }

  /**
   * Read the corner 2
   * @param rows number of rows
   * @param columns number of columns
   * @return the codeword assembled from the corner modules
   */
  private int readCorner2(int rows, int columns) {
    int currentByte = 0;
    currentByte = currentByte << 1  | (this.readModule(rows - 3, 0, rows, columns) ? 1 : 0); //row - 3, col 0
    currentByte = currentByte << 1  | (this.readModule(rows - 2, 0, rows, columns) ? 1 : 0); //row - 2, col 0
    currentByte = currentByte << 1  | (this.readModule(rows - 1, 0, rows, columns) ? 1 : 0); //row - 1, col 0
    currentByte = currentByte << 1  | (this.readModule(0, columns - 4, rows, columns) ? 1 : 0); //row 0, col - 4
    currentByte = currentByte << 1  | (this.readModule(0, columns - 3, rows, columns) ? 1 : 0); //row 0, col - 3
    currentByte = currentByte << 1  | (this.readModule(0, columns - 2, rows, columns) ? 1 : 0); //row 0, col - 2
    currentByte = currentByte << 1  | (this.readModule(0, columns - 1, rows, columns) ? 1 : 0); //row 0, col - 1
    currentByte = currentByte << 1  | (this.readModule(1, columns - 1, rows, columns) ? 1 : 0); //row 1, col - 1
    return currentByte;
  }

  /**
   * Read the corner 3
   * @param rows number of rows
   * @param columns number of columns
   * @return the codeword assembled from the corner modules
   */
  private int readCorner3(int rows, int columns) {
    int currentByte = 0;
    currentByte = currentByte << 1  | (this.readModule(rows - 1, 0, rows, columns) ? 1 : 0); //row - 1, col 0
    currentByte = currentByte << 1  | (this.readModule(rows - 1, columns - 1, rows, columns) ? 1 : 0); //row - 1, col - 1
    currentByte = currentByte << 1  | (this.readModule(0, columns - 3, rows, columns) ? 1 : 0); //row 0, col - 3
    currentByte = currentByte << 1  | (this.readModule(0, columns - 2, rows, columns) ? 1 : 0); //row 0, col - 2
    currentByte = currentByte << 1  | (this.readModule(0, columns - 1, rows, columns) ? 1 : 0); //row 0, col - 1
    currentByte = currentByte << 1  | (this.readModule(1, columns - 3, rows, columns) ? 1 : 0); //row 1, col - 3
    currentByte = currentByte << 1  | (this.readModule(1, columns - 2, rows, columns) ? 1 : 0); //row 1, col - 2
    currentByte = currentByte << 1  | (this.readModule(1, columns - 1, rows, columns) ? 1 : 0); //row 1, col - 1
    return currentByte;
  }

  /**
   * Read the corner 4
   * @param rows number of rows
   * @param columns number of columns
   * @return the codeword assembled from the corner modules
   */
  private int readCorner4(int rows, int columns) {
    int currentByte = 0;
    currentByte = currentByte << 1  | (this.readModule(rows - 3, 0, rows, columns) ? 1 : 0); //row - 3 col 0
    currentByte = currentByte << 1  | (this.readModule(rows - 2, 0, rows, columns) ? 1 : 0); //row - 2 col 0
    currentByte = currentByte << 1  | (this.readModule(rows - 1, 0, rows, columns) ? 1 : 0); //row - 1 col 0
    currentByte = currentByte << 1  | (this.readModule(0, columns - 2, rows, columns) ? 1 : 0); //col - 2 row 0
    currentByte = currentByte << 1  | (this.readModule(0, columns - 1, rows, columns) ? 1 : 0); //col - 1 row 0
    currentByte = currentByte << 1  | (this.readModule(1, columns - 1, rows, columns) ? 1 : 0); //col - 1 row 1
    currentByte = currentByte << 1  | (this.readModule(2, columns - 1, rows, columns) ? 1 : 0); //col - 1 row 2
    currentByte = currentByte << 1  | (this.readModule(3, columns - 1, rows, columns) ? 1 : 0); //col - 1 row 3
    return currentByte;
  }

  /**
   * Reads a module, wrapping negative coordinates around the matrix,
   * and marks it as visited.
   * @param row row index
   * @param column col index
   * @param numRows number of rows
   * @param numColumns number of columns
   * @return true if the bit is set, else false
   */
  private boolean readModule(int row, int column, int numRows, int numColumns){
    if (row < 0) {
      row += numRows;
      column += 4 - ((numRows + 4) & 0x07);
    }
    if (column < 0) {
      column += numColumns;
      row += 4 - ((numColumns + 4) & 0x07);
    }
    this.visited.set(column, row);
    return this.bitMatrix.get(column, row);
  }

  /**
   * Reads the eight modules of a codeword placed with its last module at the given position.
   * @param row row index
   * @param column col index
   * @param numRows number of rows
   * @param numColumns number of columns
   * @return the codeword assembled from the eight modules
   */
  private int readSquare(int row, int column, int numRows, int numColumns) {
    // Modules that fall outside the matrix are wrapped around by readModule.
    int currentByte = 0;

    currentByte = currentByte << 1  | (this.readModule(row - 2, column - 2, numRows, numColumns) ? 1 : 0);
    currentByte = currentByte << 1  | (this.readModule(row - 2, column - 1, numRows, numColumns) ? 1 : 0);
    currentByte = currentByte << 1  | (this.readModule(row - 1, column - 2, numRows, numColumns) ? 1 : 0);
    currentByte = currentByte << 1  | (this.readModule(row - 1, column - 1, numRows, numColumns) ? 1 : 0);
    currentByte = currentByte << 1  | (this.readModule(row - 1, column, numRows, numColumns) ? 1 : 0);
    currentByte = currentByte << 1  | (this.readModule(row, column - 2, numRows, numColumns) ? 1 : 0);
    currentByte = currentByte << 1  | (this.readModule(row, column - 1, numRows, numColumns) ? 1 : 0);
    currentByte = currentByte << 1  | (this.readModule(row, column, numRows, numColumns) ? 1 : 0);
    return currentByte;

  }

  /**
   * @param bitMatrix bitMatrix to be parsed
   * @return version of the symbol matching the number of rows and columns of the matrix
   */
  private static Version parseVersion(BitMatrix bitMatrix) throws FormatException {
    int dimension = bitMatrix.getHeight();
    return Version.getVersionForDimensions(dimension, bitMatrix.getWidth());
  }

  /**
   * <p>Creates a new {@link BitMatrix} that holds only the data regions,
   * without the patterns surrounding each region.</p>
   *
   * @param bitMatrix original {@link BitMatrix} with the surrounding patterns
   * @return cleaned BitMatrix
   */
  private BitMatrix extractDataRegions(BitMatrix bitMatrix) {
    int version = this.version.getSymbolSizeRows();
    int column = this.version.getSymbolSizeColumns();
    
    if(bitMatrix.getHeight() != version) {
      throw new IllegalArgumentException("Dimension of bitMatrix must match the version size");
    }

    int dataRegionSize = this.version.getDataRegionSizeRows();
    int dataRegionSizeColumns = this.version.getDataRegionSizeColumns();

    int numRegionRows = version / dataRegionSize;
    int numRegionColumns = column / dataRegionSizeColumns;

    BitMatrix bits = new BitMatrix(numRegionColumns * dataRegionSizeColumns, numRegionRows * dataRegionSize);

    for (int row = 0; row < numRegionRows; row++) {
      int rowOffset = row * dataRegionSize;
      for (int column1 = 0; column1 < numRegionColumns; column1++) {
          int columnOffset = column1 * dataRegionSizeColumns;
        // Copy the inner data region
        for (int i = 0; i < dataRegionSize; i++) {
          int readRowOffset = (dataRegionSize + 2) * row + 1 + i;
          int writeRowOffset = rowOffset + i;
          for (int j = 0; j < dataRegionSizeColumns; j++) {
            int readColumnOffset = (dataRegionSizeColumns + 2) * column1 + 1 + j;
            if (bitMatrix.get(readColumnOffset, readRowOffset)) {
              int writeColumnOffset = columnOffset + j;
              bits.set(writeColumnOffset, writeRowOffset);
            }
          }
        }
      }
    }
    return bits;
  }

  /**
   *
   * @return Version of the bit matrix
   */
  Version getVersion() {
    return this.version;
  }

}
