/**
 * Builds the vertex table, face table and directed edge table of a chosen polyhedron, and can then
 * reshape the solid by truncation, by raising a pyramid on each face, or by taking its dual. The
 * number given to the constructor selects either stored coordinate and face tables or a generator
 * for prisms, antiprisms and icosahedral geodes. initialisationPolyedre derives the edges with
 * deduireAretes and passes everything to definirPolyedre, which normalises the solid and applies
 * the first option flag that is set. Every step reads and replaces the shared fields S, F, A and
 * the counts, so truncation must run as faceTronquee or faceTronqueeDemi, then faceNouvelle, then
 * combinerFaces. A face is a row that lists a closed vertex loop, repeats its first vertex at the
 * end, and is padded with -1.
 */
public class DefPolyedre extends UtilPolyedre {
      
      final private static double SQRT2 = Math.sqrt(2);
      final private static double INV_SQRT3 = 1/Math.sqrt(3);
      final private static double SQRT_2_3 = SQRT2*INV_SQRT3;
      final private static double INV_SQRT2 = 1/SQRT2;
      /**
       * PHI ≈ 1.618. It sets the icosahedron coordinates and several cut and shrink fractions
       * below.
       */
      final private static double PHI = (1+Math.sqrt(5))/2;
      final private static double SQRT2_M1 = SQRT2 - 1;
      /**
       * These fixed coordinates are read only by the SCC table.
       */
      final private static double COORD_G = 0.295598;
      final private static double COORD_H = 0.543688;
      /**
       * COORD_AA ≈ 0.6306 and COORD_BB ≈ 0.2612. They are read only by the SCT table.
       */
      final private static double COORD_AA = (3 + SQRT2)/7;
      final private static double COORD_BB = (-1 + 2*SQRT2)/7;
      
      /**
       * Each vertex is one row of x, y, z. normalisation later divides every row by the length of
       * row 0. Every row here has squared length 3; row 1, for example, gives 8/3 + 1/3. So all
       * four rows become unit vectors.
       */
      private double[][] ST =
             {{0,       0,          3*INV_SQRT3},
             {2*SQRT_2_3, 0,        -INV_SQRT3},
             {-SQRT_2_3, SQRT2,     -INV_SQRT3},
             {-SQRT_2_3,-SQRT2,     -INV_SQRT3}};
      /**
       * Each row lists one face loop by vertex index and repeats its first vertex, so the width
       * nbSparF is the corner count plus one. deduireAretes reads consecutive pairs, so {0,1,2,0}
       * yields the directed edges 0→1, 1→2 and 2→0.
       */
      private int[][] FT =
             {{0,1,2,0},{0,3,1,0},{0,2,3,0},{1,3,2,1}};
      /**
       * Stays null until case 1 fills it from deduireAretes. The other A* fields work the same way
       * for their own case.
       */
      private int[][] AT;
      
      /**
       * Cube corners at ±1/√2 on each axis, so each has length √(3/2) before normalisation.
       */
      private double[][] SH =
             {{-INV_SQRT2,-INV_SQRT2,-INV_SQRT2},
             {INV_SQRT2,-INV_SQRT2,-INV_SQRT2},
             {INV_SQRT2, INV_SQRT2,-INV_SQRT2},
             {-INV_SQRT2, INV_SQRT2,-INV_SQRT2},
             {-INV_SQRT2,-INV_SQRT2, INV_SQRT2},
             {INV_SQRT2,-INV_SQRT2, INV_SQRT2},
             {INV_SQRT2, INV_SQRT2, INV_SQRT2},
             {-INV_SQRT2, INV_SQRT2, INV_SQRT2}};
      /**
       * Square rows have width 5: four corners plus the closing repeat.
       */
      private int[][] FH =
             {{0,3,2,1,0},{0,1,5,4,0},{1,2,6,5,1},{2,3,7,6,2},{0,4,7,3,0},{4,5,6,7,4}};
      private int[][] AH;
      
      /**
       * Octahedron vertices lie on the axes at distance √2.
       */
      private double[][] SO =
             {{0,         0,          SQRT2},
             {SQRT2,      0,          0},
             {0,          SQRT2,      0},
             {-SQRT2,     0,          0},
             {0,         -SQRT2,      0},
             {0,          0,         -SQRT2}};
      private int[][] FO =
             {{0,1,2,0},{0,2,3,0},{0,3,4,0},{0,4,1,0},
              {5,2,1,5},{5,3,2,5},{5,4,3,5},{5,1,4,5}};
      private int[][] AO;
      
      /**
       * Icosahedron vertices are the cyclic arrangements of (±PHI, ±1, 0), with edge length 2; for
       * example, rows 0 and 4 are √(PHI² + (PHI−1)² + 1) = 2 apart. deduireDodeca, deduireRhombo,
       * deduireIcosidodeca, deduireIcosacamard and geode build from this table and FI.
       */
      private double[][] SI =
             {{PHI,1,0},{-PHI,1,0},{-PHI,-1,0},{PHI,-1,0},
             {0,PHI,1},{0,-PHI,1},{0,-PHI,-1},{0,PHI,-1},
             {1,0,PHI},{1,0,-PHI},{-1,0,-PHI},{-1,0,PHI}};
      /**
       * Twenty full triangle rows. Row li is also the index of dodecahedron vertex li in SD. It
       * also indexes the point groups that face li produces in SRI, SRID and SRIC.
       */
      private int[][] FI =
             {{0,4,8,0},{0,7,4,0},{0,8,3,0},{0,3,9,0},{0,9,7,0},
              {1,4,7,1},{1,2,11,1},{1,7,10,1},{1,11,4,1},{1,10,2,1},
              {2,5,11,2},{2,6,5,2},{2,10,6,2},
              {3,6,9,3},{3,5,6,3},{3,8,5,3},
              {4,11,8,4},{5,8,11,5},{7,9,10,7},{6,10,9,6}};
      private int[][] AI;
      
      /**
       * Dodecahedron vertices. deduireDodeca builds them from the icosahedron face centres; until
       * then this is null.
       */
      private double[][] SD;
      /**
       * Pentagons of width 6. Their entries index SD, so each row lists the icosahedron faces met
       * around one icosahedron vertex.
       */
      private int[][] FD =
             {{0,2,3,4,1,0},{1,5,8,16,0,1},
             {0,16,17,15,2,0},{6,10,17,16,8,6},
             {1,4,18,7,5,1},{2,15,14,13,3,2},
             {17,10,11,14,15,17},{8,5,7,9,6,8},
             {4,3,13,19,18,4},{11,12,19,13,14,11},
             {7,18,19,12,9,7},{6,9,12,11,10,6}};
      private int[][] AD;
      
      /**
       * Each vertex has one coordinate ±1 and two of ±(√2−1). That value makes squares and
       * triangles share an edge length. Edge 0→1 measures 2(√2−1) ≈ 0.828, and edge 1→2 measures
       * √2·(2−√2) ≈ 0.828.
       */
      private double[][] SRO =
             {{1,-SQRT2_M1,-SQRT2_M1},{1,SQRT2_M1,-SQRT2_M1},
             {SQRT2_M1,1,-SQRT2_M1},{-SQRT2_M1,1,-SQRT2_M1},
             {-1,SQRT2_M1,-SQRT2_M1},{-1,-SQRT2_M1,-SQRT2_M1},
             {-SQRT2_M1,-1,-SQRT2_M1},{SQRT2_M1,-1,-SQRT2_M1},
             {1,-SQRT2_M1,SQRT2_M1},{1,SQRT2_M1,SQRT2_M1},
             {SQRT2_M1,1,SQRT2_M1},{-SQRT2_M1,1,SQRT2_M1},
             {-1,SQRT2_M1,SQRT2_M1},{-1,-SQRT2_M1,SQRT2_M1},
             {-SQRT2_M1,-1,SQRT2_M1},{SQRT2_M1,-1,SQRT2_M1},
             {SQRT2_M1,-SQRT2_M1,1},{SQRT2_M1,SQRT2_M1,1},
             {-SQRT2_M1,SQRT2_M1,1},{-SQRT2_M1,-SQRT2_M1,1},
             {SQRT2_M1,-SQRT2_M1,-1},{SQRT2_M1,SQRT2_M1,-1},
             {-SQRT2_M1,SQRT2_M1,-1},{-SQRT2_M1,-SQRT2_M1,-1}};
      /**
       * Rows 0 to 17 are squares. Rows 18 to 25 are triangles that close at column 3 and carry -1
       * in the last column, which every reader treats as the end of the loop.
       */
      private int[][] FRO =
             {{0,1,9,8,0},{1,2,10,9,1},{2,3,11,10,2},{3,4,12,11,3},  //0-3
              {4,5,13,12,4},{5,6,14,13,5},{6,7,15,14,6},{7,0,8,15,7}, //4-7
              {8,9,17,16,8},{10,11,18,17,10},{12,13,19,18,12},{14,15,16,19,14}, // 8-11
              {0,20,21,1,0},{2,21,22,3,2},{22,23,5,4,22},{23,20,7,6,23}, //12-15
              {16,17,18,19,16},{20,23,22,21,20},{9,10,17,9,-1}, //16-18
              {11,12,18,11,-1},{13,14,19,13,-1},{8,16,15,8,-1}, //19-21
              {1,21,2,1,-1},{22,4,3,22,-1},{23,6,5,23,-1},{0,7,20,0,-1}}; // 22-25
      private int[][] ARO;
      
      /**
       * Every row has one coordinate ±1; the other two are ±COORD_G and ±COORD_H in some order.
       */
      private double[][] SCC =
             {{COORD_G,COORD_H,1},{-COORD_H,COORD_G,1},{-COORD_G,-COORD_H,1},{COORD_H,-COORD_G,1},
              {-COORD_G,1,COORD_H},{-COORD_H,1,-COORD_G},{COORD_G,1,-COORD_H},{COORD_H,1,COORD_G},
              {1,-COORD_H,COORD_G},{1,COORD_G,COORD_H},{1,COORD_H,-COORD_G},{1,-COORD_G,-COORD_H},
              {COORD_G,-1,COORD_H},{COORD_H,-1,-COORD_G},{-COORD_G,-1,-COORD_H},{-COORD_H,-1,COORD_G},
              {-1,-COORD_G,COORD_H},{-1,-COORD_H,-COORD_G},{-1,COORD_G,-COORD_H},{-1,COORD_H,COORD_G},
              {-COORD_G,COORD_H,-1},{COORD_H,COORD_G,-1},{COORD_G,-COORD_H,-1},{-COORD_H,-COORD_G,-1}};
      /**
       * The first six rows are squares. The remaining rows are triangles padded with -1.
       */
      private int[][] FCC =
             {{0,1,2,3,0},{4,7,6,5,4},{8,11,10,9,8},{16,19,18,17,16},
              {20,21,22,23,20},{12,15,14,13,12},{0,3,9,0,-1},{0,9,7,0,-1},
              {0,7,4,0,-1},{0,4,1,0,-1},{3,8,9,3,-1},{3,12,8,3,-1},
              {3,2,12,3,-1},{8,12,13,8,-1},{8,13,11,8,-1},{7,9,10,7,-1},
              {7,10,6,7,-1},{10,11,21,10,-1},{10,21,6,10,-1},{2,15,12,2,-1},
              {1,4,19,1,-1},{4,5,19,4,-1},{1,19,16,1,-1},{1,16,2,1,-1},
              {5,18,19,5,-1},{5,20,18,5,-1},{6,21,20,6,-1},{18,20,23,18,-1},
              {17,18,23,17,-1},{15,16,17,15,-1},{2,16,15,2,-1},{11,22,21,11,-1},
              {11,13,22,11,-1},{13,14,22,13,-1},{14,23,22,14,-1},{14,17,23,14,-1},
              {14,15,17,14,-1},{5,6,20,5,-1}};
      private int[][] ACC;
      
      /**
       * Each run of eight consecutive rows lies on one plane x, y or z = ±1, in the order z=1,
       * y=1, x=1, z=−1, y=−1, x=−1. Each run forms one octagon of FCT.
       */
      private double[][] SCT =
             {{COORD_AA,COORD_BB,1},{COORD_BB,COORD_AA,1},{-COORD_BB,COORD_AA,1},{-COORD_AA,COORD_BB,1},
      {-COORD_AA,-COORD_BB,1},{-COORD_BB,-COORD_AA,1},{COORD_BB,-COORD_AA,1},{COORD_AA,-COORD_BB,1},
      {COORD_BB,1,COORD_AA},{COORD_AA,1,COORD_BB},{COORD_AA,1,-COORD_BB},{COORD_BB,1,-COORD_AA},
      {-COORD_BB,1,-COORD_AA},{-COORD_AA,1,-COORD_BB},{-COORD_AA,1,COORD_BB},{-COORD_BB,1,COORD_AA},
      {1,COORD_BB,COORD_AA},{1,COORD_AA,COORD_BB},{1,COORD_AA,-COORD_BB},{1,COORD_BB,-COORD_AA},
      {1,-COORD_BB,-COORD_AA},{1,-COORD_AA,-COORD_BB},{1,-COORD_AA,COORD_BB},{1,-COORD_BB,COORD_AA},
      {-COORD_AA,-COORD_BB,-1},{-COORD_BB,-COORD_AA,-1},{COORD_BB,-COORD_AA,-1},{COORD_AA,-COORD_BB,-1},
      {COORD_AA,COORD_BB,-1},{COORD_BB,COORD_AA,-1},{-COORD_BB,COORD_AA,-1},{-COORD_AA,COORD_BB,-1},
      {-COORD_BB,-1,-COORD_AA},{-COORD_AA,-1,-COORD_BB},{-COORD_AA,-1,COORD_BB},{-COORD_BB,-1,COORD_AA},
      {COORD_BB,-1,COORD_AA},{COORD_AA,-1,COORD_BB},{COORD_AA,-1,-COORD_BB},{COORD_BB,-1,-COORD_AA},
      {-1,-COORD_BB,-COORD_AA},{-1,-COORD_AA,-COORD_BB},{-1,-COORD_AA,COORD_BB},{-1,-COORD_BB,COORD_AA},
      {-1,COORD_BB,COORD_AA},{-1,COORD_AA,COORD_BB},{-1,COORD_AA,-COORD_BB},{-1,COORD_BB,-COORD_AA}};
      /**
       * Width 9. Rows 0–5 are octagons, rows 6–17 are squares and rows 18–25 are hexagons; the
       * shorter loops are padded with -1.
       */
      private int[][] FCT =
             {{0,1,2,3,4,5,6,7,0},{8,9,10,11,12,13,14,15,8},
              {16,23,22,21,20,19,18,17,16},{24,31,30,29,28,27,26,25,24},
              {32,39,38,37,36,35,34,33,32},{40,41,42,43,44,45,46,47,40},
              {29,30,12,11,29,-1,-1,-1,-1},{8,15,2,1,8,-1,-1,-1,-1},
              {6,5,35,36,6,-1,-1,-1,-1},{39,32,25,26,39,-1,-1,-1,-1},
              {31,24,40,47,31,-1,-1,-1,-1},{44,43,4,3,44,-1,-1,-1,-1},
              {0,7,23,16,0,-1,-1,-1,-1},{19,20,27,28,19,-1,-1,-1,-1},
              {14,13,46,45,14,-1,-1,-1,-1},{9,17,18,10,9,-1,-1,-1,-1},
              {22,37,38,21,22,-1,-1,-1,-1},{34,42,41,33,34,-1,-1,-1,-1},
              {10,18,19,28,29,11,10,-1,-1},{20,21,38,39,26,27,20,-1,-1},
              {7,6,36,37,22,23,7,-1,-1},{1,0,16,17,9,8,1,-1,-1},
              {12,30,31,47,46,13,12,-1,-1},{24,25,32,33,41,40,24,-1,-1},
              {34,35,5,4,43,42,34,-1,-1},{3,2,15,14,45,44,3,-1,-1}};
      private int[][] ACT;
      
      /**
       * Stays null until deduireRhombo fills its 60 rows.
       */
      private double[][] SRI;
      /**
       * Rows 0–19 are the triangles that deduireRhombo places, points 3li to 3li+2 for icosahedron
       * face li. Rows 20–49 are squares and the last twelve rows are pentagons, all padded to
       * width 6.
       */
      private int[][] FRI =
             {{0,1,2,0,-1,-1},{3,4,5,3,-1,-1},{6,7,8,6,-1,-1},{9,10,11,9,-1,-1},{12,13,14,12,-1,-1},
              {15,16,17,15,-1,-1},{18,19,20,18,-1,-1},{21,22,23,21,-1,-1},{24,25,26,24,-1,-1},{27,28,29,27,-1,-1},
              {30,31,32,30,-1,-1},{33,34,35,33,-1,-1},{36,37,38,36,-1,-1},{39,40,41,39,-1,-1},{42,43,44,42,-1,-1},
              {45,46,47,45,-1,-1},{48,49,50,48,-1,-1},{51,52,53,51,-1,-1},{54,55,56,54,-1,-1},{57,58,59,57,-1,-1},
              {21,23,28,27,21,-1},{15,17,22,21,15,-1},{49,53,52,50,49,-1},{14,13,55,54,14,-1},{5,4,17,16,5,-1},
              {4,3,12,14,4,-1},{56,55,59,58,56,-1},{13,12,9,11,13,-1},{11,10,39,41,11,-1},{6,8,10,9,6,-1},
              {42,44,40,39,42,-1},{8,7,46,45,8,-1},{45,47,43,42,45,-1},{47,46,52,51,47,-1},{51,53,32,31,51,-1},
              {31,30,33,35,31,-1},{2,1,48,50,2,-1},{49,48,26,25,49,-1},{25,24,18,20,25,-1},{16,15,24,26,16,-1},
              {27,29,19,18,27,-1},{3,5,1,0,3,-1},{0,2,7,6,0,-1},{57,59,41,40,57,-1},{54,56,23,22,54,-1},
              {37,36,29,28,37,-1},{58,57,38,37,58,-1},{36,38,34,33,36,-1},{35,34,44,43,35,-1},{20,19,30,32,20,-1},
              {3,0,6,9,12,3},{7,2,50,52,46,7},{1,5,16,26,48,1},{22,17,4,14,54,22},{27,18,24,15,21,27},
              {20,32,53,49,25,20},{19,29,36,33,30,19},{8,45,42,39,10,8},{41,59,55,13,11,41},{34,38,57,40,44,34},
              {23,56,58,37,28,23},{31,35,43,47,51,31}};
      private int[][] ARI;
          
      /**
       * Stays null until deduireIcosidodeca fills its 120 rows, six per icosahedron face.
       */
      private double[][] SRID;
           
      /**
       * 20 hexagons from deduireIcosidodeca, 30 squares and 12 decagons, width 11.
       */
      private int[][] FRID =
             {{0,1,2,3,4,5,0,-1,-1,-1,-1},{6,7,8,9,10,11,6,-1,-1,-1,-1},
              {12,13,14,15,16,17,12,-1,-1,-1,-1},{18,19,20,21,22,23,18,-1,-1,-1,-1},
              {24,25,26,27,28,29,24,-1,-1,-1,-1},{30,31,32,33,34,35,30,-1,-1,-1,-1},
              {36,37,38,39,40,41,36,-1,-1,-1,-1},{42,43,44,45,46,47,42,-1,-1,-1,-1},
              {48,49,50,51,52,53,48,-1,-1,-1,-1},{54,55,56,57,58,59,54,-1,-1,-1,-1},
              {60,61,62,63,64,65,60,-1,-1,-1,-1},{66,67,68,69,70,71,66,-1,-1,-1,-1},
              {72,73,74,75,76,77,72,-1,-1,-1,-1},{78,79,80,81,82,83,78,-1,-1,-1,-1},
              {84,85,86,87,88,89,84,-1,-1,-1,-1},{90,91,92,93,94,95,90,-1,-1,-1,-1},
              {96,97,98,99,100,101,96,-1,-1,-1,-1},{102,103,104,105,106,107,102,-1,-1,-1,-1},
              {108,109,110,111,112,113,108,-1,-1,-1,-1},{114,115,116,117,118,119,114,-1,-1,-1,-1},
              {67,66,77,76,67,-1,-1,-1,-1,-1,-1},{75,74,115,114,75,-1,-1,-1,-1,-1,-1},
              {73,72,57,56,73,-1,-1,-1,-1,-1,-1},{55,54,47,46,55,-1,-1,-1,-1,-1,-1},
              {45,44,113,112,45,-1,-1,-1,-1,-1,-1},{117,116,111,110,117,-1,-1,-1,-1,-1,-1},
              {119,118,81,80,119,-1,-1,-1,-1,-1,-1},{89,88,79,78,89,-1,-1,-1,-1,-1,-1},
              {83,82,21,20,83,-1,-1,-1,-1,-1,-1},{23,22,25,24,23,-1,-1,-1,-1,-1,-1},
              {19,18,17,16,19,-1,-1,-1,-1,-1,-1},{29,28,7,6,29,-1,-1,-1,-1,-1,-1},
              {13,12,5,4,13,-1,-1,-1,-1,-1,-1},{1,0,11,10,1,-1,-1,-1,-1,-1,-1},
              {9,8,33,32,9,-1,-1,-1,-1,-1,-1},{3,2,101,100,3,-1,-1,-1,-1,-1,-1},
              {15,14,91,90,15,-1,-1,-1,-1,-1,-1},{31,30,53,52,31,-1,-1,-1,-1,-1,-1},
              {97,96,51,50,97,-1,-1,-1,-1,-1,-1},{99,98,105,104,99,-1,-1,-1,-1,-1,-1},
              {49,48,41,40,49,-1,-1,-1,-1,-1,-1},{39,38,65,64,39,-1,-1,-1,-1,-1,-1},
              {37,36,59,58,37,-1,-1,-1,-1,-1,-1},{27,26,109,108,27,-1,-1,-1,-1,-1,-1},
              {61,60,71,70,61,-1,-1,-1,-1,-1,-1},{63,62,107,106,63,-1,-1,-1,-1,-1,-1},
              {69,68,87,86,69,-1,-1,-1,-1,-1,-1},{95,94,85,84,95,-1,-1,-1,-1,-1,-1},
              {93,92,103,102,93,-1,-1,-1,-1,-1,-1},{35,34,43,42,35,-1,-1,-1,-1,-1,-1},
              {0,5,12,17,18,23,24,29,6,11,0},{8,7,28,27,108,113,44,43,34,33,8},
              {30,35,42,47,54,59,36,41,48,53,30},{98,97,50,49,40,39,64,63,106,105,98},
              {38,37,58,57,72,77,66,71,60,65,38},{62,61,70,69,86,85,94,93,102,107,62},
              {90,95,84,89,78,83,20,19,16,15,90},{74,73,56,55,46,45,112,111,116,115,74},
              {82,81,118,117,110,109,26,25,22,21,82},{68,67,76,75,114,119,80,79,88,87,68},
              {92,91,14,13,4,3,100,99,104,103,92},{1,10,9,32,31,52,51,96,101,2,1}};
      private int[][] ARID;
      
      /**
       * Stays null until deduireIcosacamard fills its 60 rows.
       */
      private double[][] SRIC;
      
      /**
       * The first twenty rows are the triangles that deduireIcosacamard places, one per
       * icosahedron face. The rows after the pentagon marker are pentagons, and the rows between
       * are further triangles, all padded to width 6.
       */
      private int[][] FRIC = {{0,1,2,0,-1,-1},{3,4,5,3,-1,-1},{6,7,8,6,-1,-1},{9,10,11,9,-1,-1},{12,13,14,12,-1,-1},{15,16,17,15,-1,-1},{18,19,20,18,-1,-1},{21,22,23,21,-1,-1},
{24,25,26,24,-1,-1},{27,28,29,27,-1,-1},{30,31,32,30,-1,-1},{33,34,35,33,-1,-1},{36,37,38,36,-1,-1},{39,40,41,39,-1,-1},{42,43,44,42,-1,-1},{45,46,47,45,-1,-1},{48,49,50,48,-1,-1},{51,52,53,51,-1,-1},
{54,55,56,54,-1,-1},{57,58,59,57,-1,-1},
{30,32,20,30,-1,-1},{30,20,19,30,-1,-1},{36,29,37,36,-1,-1},{37,29,28,37,-1,-1},{27,21,28,27,-1,-1},{28,21,23,28,-1,-1},{56,23,54,56,-1,-1},{54,23,22,54,-1,-1},
{58,56,59,58,-1,-1},{59,56,55,59,-1,-1},{38,37,58,38,-1,-1},{38,58,57,38,-1,-1},{40,57,41,40,-1,-1},{41,57,59,41,-1,-1},{13,55,14,13,-1,-1},{14,55,54,14,-1,-1},
{11,13,9,11,-1,-1},{9,13,12,9,-1,-1},{39,11,10,39,-1,-1},{39,41,11,39,-1,-1},{12,14,4,12,-1,-1},{12,4,3,12,-1,-1},{10,9,6,10,-1,-1},{10,6,8,10,-1,-1},
{3,5,1,3,-1,-1},{3,1,0,3,-1,-1},{7,6,0,7,-1,-1},{7,0,2,7,-1,-1},
{46,45,8,46,-1,-1},{46,8,7,46,-1,-1},{48,2,1,48,-1,-1},{48,50,2,48,-1,-1},{50,49,53,50,-1,-1},{52,50,53,52,-1,-1},
{45,47,43,45,-1,-1},{45,43,42,45,-1,-1},{42,44,40,42,-1,-1},{42,40,39,42,-1,-1},{44,43,35,44,-1,-1},{44,35,34,44,-1,-1},{34,33,36,34,-1,-1},{34,36,38,34,-1,-1},
{33,35,31,33,-1,-1},{33,31,30,33,-1,-1},{51,53,32,51,-1,-1},{25,49,26,25,-1,-1},{26,49,48,26,-1,-1},{25,24,18,25,-1,-1},{25,18,20,25,-1,-1},{31,51,32,31,-1,-1},
{15,17,22,15,-1,-1},{15,22,21,15,-1,-1},{16,15,24,16,-1,-1},{17,16,5,17,-1,-1},{17,5,4,17,-1,-1},{52,51,47,52,-1,-1},{52,47,46,52,-1,-1},{16,24,26,16,-1,-1},
{19,18,27,19,-1,-1},{19,27,29,19,-1,-1},
/* pentagones */
{55,13,11,41,59,55},{34,38,57,40,44,34},{42,39,10,8,45,42},{31,35,43,47,51,31},{52,46,7,2,50,52},{26,48,1,5,16,26},{18,24,15,21,27,18},{37,28,23,56,58,37},
{0,6,9,12,3,0},{4,14,54,22,17,4},{19,29,36,33,30,19},{20,32,53,49,25,20}};

      private int[][] ARIC;
      
      /**
       * The current vertex table. Every transform replaces it, and normalisation rescales it in
       * place.
       */
      public double[][] S;
      /**
       * The current face table: closed loops padded with -1.
       */
      public int[][] F;
      /**
       * Directed edges stored as [from, to] pairs, two per edge. Rows are grouped by start vertex
       * in ascending order and sorted around it. rechercheDansA scans 2*nbA rows of this table.
       */
      public int[][] A;
      /**
       * nbSparF is the face row width, the largest corner count plus one. nbAparS is the most
       * faces a vertex may touch; it sizes neighbour buffers and the new faces.
       */
      public int nbS, nbF, nbA, nbSparF, nbAparS;
      
      /**
       * The constructor sets these once. definirPolyedre applies only the first true flag, in the
       * order vide, nouvelle, tronque, etoile, catalan. vraieGrandeur skips its final rescaling.
       */
      private boolean tronque, etoile, nouvelle, vide, catalan, vraieGrandeur;
      /**
       * coeffT is the cut fraction along each edge, and coeffE scales each face centroid to make a
       * pyramid apex.
       */
      private double coeffT, coeffE;
      
      /**
       * Truncation output. TS holds the cut points and TF the cut-down original faces. NF holds
       * one new face per original vertex. AN, row for row with A, holds the cut points on each
       * directed edge.
       */
      private double[][] TS;
      private int[][] TF;
      private int[][] NF;
      private int[][] AN;
      
      /**
       * Counts for the TS/TF and NF tables, read by definirPolyedre and combinerFaces.
       */
      private int TnbS, TnbF, TnbSparF, TnbAparS;
      private int NnbS, NnbF, NnbSparF, NnbAparS;
      
      //attributs pour géodésic
      int[][]triangle;
      /**
       * One row per original edge: its start, its end, then the freqA+1 global vertex indices
       * along it from start to end. A neighbouring face reuses these indices instead of creating
       * duplicates.
       */
      int[][]interA;
      /**
       * The global index of each original vertex once some face has placed it, or -1 before that.
       */
      int[]interS;
      
      /**
       * With every option off, definirPolyedre only normalises the chosen solid.
       */
      public DefPolyedre (int noPolyedre) {
        this(noPolyedre, false, false, false, false, false,
                0, 0, false);
      }
      
      /**
       * The flags and factors are stored before initialisationPolyedre runs, because
       * definirPolyedre reads them at the end of every case. Each instance has its own copies of
       * the table arrays, so rescaling them in place stays within this object.
       */
      public DefPolyedre (int noPolyedre, boolean tron, boolean nouv, boolean vid,
              boolean etoi, boolean cat,
              double ct, double ce, boolean vg) {
          tronque = tron;
          etoile = etoi;
          nouvelle = nouv;
          vide = vid;
          catalan = cat;
          coeffT = ct;
          coeffE = ce;
          vraieGrandeur = vg;
          initialisationPolyedre(noPolyedre);
      }
      
    /**
     * Cases 1–5 and 10–12 use stored tables, and 16–18 derive theirs from the icosahedron first.
     * Cases 6–9 and 13–15 cut a stored solid themselves, then pass the result on. Numbers matched
     * by neither the switch nor the ranges below leave S and F unset.
     */
    void initialisationPolyedre (int no) {
        switch (no) {
// cinq solides platoniciens :
            case 1 : // tétraèdre
                nbS = 4;
                nbA = 6;
                nbF = 4;
                nbSparF = 4;
                nbAparS = 3;
                // Counts must be set first because deduireAretes sizes its work from them. Here A
                // gets 2*(4+4−2) = 12 rows, two per tetrahedron edge.
                AT = deduireAretes (ST,FT,nbS,nbF,nbSparF,nbAparS);
                definirPolyedre(ST,FT,AT,nbS,nbA,nbF,nbSparF,nbAparS,false);
                break;
            case 2 : // hexaèdre
                nbS = 8;
                nbA = 12;
                nbF = 6;
                nbSparF = 5;
                nbAparS = 3;
                AH = deduireAretes (SH,FH,nbS,nbF,nbSparF,nbAparS);
                definirPolyedre(SH,FH,AH,nbS,nbA,nbF,nbSparF,nbAparS,false);
                break;
            case 3 : // octaèdre
                nbS = 6;
                nbA = 12;
                nbF = 8;
                nbSparF = 4;
                nbAparS = 4;
                AO = deduireAretes (SO,FO,nbS,nbF,nbSparF,nbAparS);
                definirPolyedre(SO,FO,AO,nbS,nbA,nbF,nbSparF,nbAparS,false);
                break;
            case 4 : // icosaèdre
                nbS = 12;
                nbA = 30;
                nbF = 20;
                nbSparF = 4;
                nbAparS = 5;
                AI = deduireAretes (SI,FI,nbS,nbF,nbSparF,nbAparS);
                definirPolyedre(SI,FI,AI,nbS,nbA,nbF,nbSparF,nbAparS,false);
                break;
            case 5 : // dodecaèdre
                // SD must exist before edges can be deduced from it, so it is derived first.
                deduireDodeca();
                nbS = 20;
                nbA = 30;
                nbF = 12;
                nbSparF = 6;
                nbAparS = 3;
                AD = deduireAretes (SD,FD,nbS,nbF,nbSparF,nbAparS);
                definirPolyedre(SD,FD,AD,nbS,nbA,nbF,nbSparF,nbAparS,false);
                break;
            case 6 : // tétraèdre tronqué
                nbS = 4;
                nbA = 6;
                nbF = 4;
                nbSparF = 4;
                nbAparS = 3;
                // The truncation steps read only the shared fields, so the source tables are
                // installed in S, F and A before the cut.
                S = ST;
                F = FT;
                A = deduireAretes (ST,FT,nbS,nbF,nbSparF,nbAparS);
                normalisation();
                // A cut at fraction k across a 60° triangle corner has length kL. Making the
                // remaining middle, (1−2k)L, equal to it gives k = 1/3.
                faceTronquee(1d/3d);
                faceNouvelle();
                combinerFaces();
                // The combined faces need their own edges. deduireAretes sizes its table from nbS
                // + nbF, so the stale nbA does not matter here.
                A = deduireAretes (S,F,nbS,nbF,nbSparF,nbAparS);
                // From Euler's relation V − E + F = 2: 12 cut points and 4 + 4 faces give 18
                // edges.
                nbA = nbS + nbF - 2;
                definirPolyedre(S,F,A,nbS,nbA,nbF,nbSparF,nbAparS,vraieGrandeur);
                break;
            case 7 : // cuboctaèdre
                nbS = 8;
                nbA = 12;
                nbF = 6;
                nbSparF = 5;
                nbAparS = 3;
                S = SH;
                F = FH;
                A = deduireAretes (SH,FH,nbS,nbF,nbSparF,nbAparS);
                normalisation();
                // A midpoint cut makes the two cut points of an edge coincide, so the cube's 12
                // edges give 12 vertices.
                faceTronqueeDemi();
                faceNouvelle();
                combinerFaces();
                // Each midpoint touches two original faces and two new corner faces, so the degree
                // rises to 4 before edges are deduced.
                nbAparS = 4;
                A = deduireAretes (S,F,nbS,nbF,nbSparF,nbAparS);
                // 12 + 14 − 2 = 24 edges.
                nbA = nbS + nbF - 2;
                definirPolyedre(S,F,A,nbS,nbA,nbF,nbSparF,nbAparS,vraieGrandeur);
                break;
            case 8 : // cube tronqué
                nbS = 8;
                nbA = 12;
                nbF = 6;
                nbSparF = 5;
                nbAparS = 3;
                S = SH;
                F = FH;
                A = deduireAretes (SH,FH,nbS,nbF,nbSparF,nbAparS);
                normalisation();
                // k = 1 − √2/2 = 1/(2+√2) ≈ 0.293. A cut across a 90° square corner has length
                // √2·kL, and setting it equal to 1 − 2k gives this k.
                faceTronquee(1 - SQRT2/2);
                faceNouvelle();
                combinerFaces();
                A = deduireAretes (S,F,nbS,nbF,nbSparF,nbAparS);
                nbA = nbS + nbF - 2;
                definirPolyedre(S,F,A,nbS,nbA,nbF,nbSparF,nbAparS,vraieGrandeur);
                break;
            case 9 : // Tétrakaidécaèdre (octaèdre tronqué)
                nbS = 6;
                nbA = 12;
                nbF = 8;
                nbSparF = 4;
                nbAparS = 4;
                S = SO;
                F = FO;
                A = deduireAretes (SO,FO,nbS,nbF,nbSparF,nbAparS);
                normalisation();
                faceTronquee(1d/3d);
                faceNouvelle();
                combinerFaces();
                // A cut point short of the midpoint touches two original faces and one new face,
                // so the octahedron's degree 4 drops to 3.
                nbAparS = 3;
                A = deduireAretes (S,F,nbS,nbF,nbSparF,nbAparS);
                // 24 cut points and 8 + 6 faces give 24 + 14 − 2 = 36 edges.
                nbA = nbS + nbF - 2;
                definirPolyedre(S,F,A,nbS,nbA,nbF,nbSparF,nbAparS,vraieGrandeur);
                break;
            case 10 : // rhombicuboctaèdre
                nbS = 24;
                nbA = 48;
                nbF = 26;
                nbSparF = 5;
                nbAparS = 4;
                // The stored tables are used unchanged: 24 + 26 − 2 = 48 edges.
                ARO = deduireAretes (SRO,FRO,nbS,nbF,nbSparF,nbAparS);
                definirPolyedre(SRO,FRO,ARO,nbS,nbA,nbF,nbSparF,nbAparS,false);
                break;
            case 11 : // cuboctaèdre tronqué
                nbS = 48;
                nbA = 72;
                nbF = 26;
                // Width 9 holds an octagon plus its closing repeat.
                nbSparF = 9;
                nbAparS = 3;
                ACT = deduireAretes (SCT,FCT,nbS,nbF,nbSparF,nbAparS);
                definirPolyedre(SCT,FCT,ACT,nbS,nbA,nbF,nbSparF,nbAparS,false);
                break;
            case 12 : // cube adouci
                nbS = 24;
                nbA = 60;
                nbF = 38;
                nbSparF = 5;
                nbAparS = 5;
                ACC = deduireAretes (SCC,FCC,nbS,nbF,nbSparF,nbAparS);
                definirPolyedre(SCC,FCC,ACC,nbS,nbA,nbF,nbSparF,nbAparS,false);
                break;
                // The same midpoint cut as case 7, applied to the icosahedron: 30 midpoints and 20
                // + 12 faces give 60 edges.
                case 13 : // icosidodécaèdre
                nbS = 12;
                nbA = 30;
                nbF = 20;
                nbSparF = 4;
                nbAparS = 5;
                S = SI;
                F = FI;
                A = deduireAretes (SI,FI,nbS,nbF,nbSparF,nbAparS);
                normalisation();
                faceTronqueeDemi();
                faceNouvelle();
                combinerFaces();
                nbAparS = 4;
                A = deduireAretes (S,F,nbS,nbF,nbSparF,nbAparS);
                nbA = nbS + nbF - 2;
                definirPolyedre(S,F,A,nbS,nbA,nbF,nbSparF,nbAparS,vraieGrandeur);
                break;
                case 14 : // icosaèdre tronqué
                nbS = 12;
                nbA = 30;
                nbF = 20;
                nbSparF = 4;
                nbAparS = 5;
                S = SI;
                F = FI;
                A = deduireAretes (SI,FI,nbS,nbF,nbSparF,nbAparS);
                normalisation();
                // 60 cut points and 20 + 12 faces give 90 edges.
                faceTronquee(1d/3d);
                faceNouvelle();
                combinerFaces();
                nbAparS = 3;
                A = deduireAretes (S,F,nbS,nbF,nbSparF,nbAparS);
                nbA = nbS + nbF - 2;
                definirPolyedre(S,F,A,nbS,nbA,nbF,nbSparF,nbAparS,vraieGrandeur);
                break;
            case 15 : // dodécaèdre tronqué
                deduireDodeca();
                nbS = 20;
                nbA = 30;
                nbF = 12;
                nbSparF = 6;
                nbAparS = 3;
                S = SD;
                F = FD;
                A = deduireAretes (SD,FD,nbS,nbF,nbSparF,nbAparS);
                normalisation();
                // (3 − PHI)/5 equals 1/(2 + PHI) ≈ 0.276, because (2 + PHI)(3 − PHI) = 6 + PHI −
                // PHI² = 5. A cut across a 108° pentagon corner has length PHI·kL, and 1 − 2k =
                // PHI·k gives this k.
                faceTronquee((3-PHI)/5);
                faceNouvelle();
                combinerFaces();
                A = deduireAretes (S,F,nbS,nbF,nbSparF,nbAparS);
                nbA = nbS + nbF - 2;
                definirPolyedre(S,F,A,nbS,nbA,nbF,nbSparF,nbAparS,vraieGrandeur);
                break;
            case 16 : // rhombicosidodécaèdre
            // Fills SRI, and SD along the way, before the counts are used.
            deduireRhombo();
                nbS = 60;
                nbA = 120;
                nbF = 62;
                nbSparF = 6;
                nbAparS = 4;
                ARI = deduireAretes (SRI,FRI,nbS,nbF,nbSparF,nbAparS);
                definirPolyedre(SRI,FRI,ARI,nbS,nbA,nbF,nbSparF,nbAparS,false);
                break;
            case 17 : // icosidodécaèdre tronqué
            deduireIcosidodeca();
                nbS = 120;
                nbA = 180;
                nbF = 62;
                // Width 11 holds a decagon plus its closing repeat.
                nbSparF = 11;
                nbAparS = 3;
                ARID = deduireAretes (SRID,FRID,nbS,nbF,nbSparF,nbAparS);
                definirPolyedre(SRID,FRID,ARID,nbS,nbA,nbF,nbSparF,nbAparS,false);
                break;
            case 18 : // dodécaèdre adouci
                deduireIcosacamard();
                nbS = 60;
                nbA = 150;
                nbF = 92;
                nbSparF = 6;
                nbAparS = 5;
                ARIC = deduireAretes (SRIC,FRIC,nbS,nbF,nbSparF,nbAparS);
                definirPolyedre(SRIC,FRIC,ARIC,nbS,nbA,nbF,nbSparF,nbAparS,false);
                break;
        }
    // 20 à 29 : prismes avec nb côtés de la base de 3 à 12
    // 30 à 39 : antiprismes avec nb côtés de la base de 3 à 12
    // 40 à 49 : géodes issues de l'icosaèdre, fréquence de 2 à 11
        if ((no >= 20) && (no < 30)) {
            // The base has no − 17 sides; for example, 20 gives a triangular prism. prisme sets
            // every count, including nbA and nbAparS.
            prisme(no-20+3);
            A = deduireAretes (S,F,nbS,nbF,nbSparF,nbAparS);
            definirPolyedre(S,F,A,nbS,nbA,nbF,nbSparF,nbAparS,false);
        }
        
        if ((no >= 30) && (no < 40)) {
            antiprisme(no-30+3);
            A = deduireAretes (S,F,nbS,nbF,nbSparF,nbAparS);
            definirPolyedre(S,F,A,nbS,nbA,nbF,nbSparF,nbAparS,false);
        }
        
        if ((no >= 40) && (no < 50)) {
            // Always subdivides the icosahedron, at frequency no − 38; for example, 40 gives
            // frequency 2.
            geode(5,no-40+2,0);
            A = deduireAretes (S,F,nbS,nbF,nbSparF,nbAparS);
            definirPolyedre(S,F,A,nbS,nbA,nbF,nbSparF,nbAparS,false);
        }
        
    }
    
    /**
     * Installs the given tables as the current solid, then rewrites them with at most one option.
     * Entry normalisation depends on the vg argument. The closing one reads the vraieGrandeur
     * field and runs only when a transform changed the tables.
     */
    void definirPolyedre (double[][] s, int[][] f, int[][] a,
            int nbs, int nba, int nbf, int nbsparf, int nbapars, boolean vg) {
            
        boolean modifie = false;
        
        S = s;
        F = f;
        A = a;
        nbS = nbs ;
        nbA = nba;
        nbF = nbf;
        nbSparF = nbsparf;
        nbAparS = nbapars;
        
        if (!vg) {
            normalisation();
        }
        
        if (vide) { // ce polyèdre est tronqué sans ajout des nouvelles faces :
                    // il ne reste que les faces tronquées
           faceTronquee(coeffT);
           // TF rows are 2*(n−1)+1 wide for source rows of width n; a triangle row of width 4, for
           // example, becomes width 7. The cut points replace the old vertices, so S becomes TS.
           S = TS;
           F = TF;
           nbS = TnbS;
           nbF = TnbF;
           nbSparF = TnbSparF;
           modifie = true;
        }
        
        else if (nouvelle) { // ce polyèdre est tronqué de sorte qu'il n'existe 
                             // plus que les nouvelles faces
           faceTronquee(coeffT);
           // NF is built from AN and the ordered rows of A, so it needs faceTronquee's cut points
           // first. Its entries index TS, which is why S switches to TS.
           faceNouvelle();
           S = TS;
           F = NF;
           nbS = TnbS;
           nbF = NnbF;
           nbSparF = NnbSparF;
           
           modifie = true;
        }
        
        else if (tronque) { // ce polyèdre est tronqué sur ses sommets
           // Uses the shared nbA for AN's size, so A and nbA must still describe the current solid
           // at this point.
           faceTronquee(coeffT);
           faceNouvelle();
           combinerFaces();
           
           modifie = true;
        }
        
        else if (etoile) { // rien, si ce n'est étoiler
           polyedreEtoile(coeffE);
           modifie = true;
        }
        
        else if (catalan) {
            polyedreCatalan();
            modifie = true;
        }
        
        // A transform can move vertex 0 off length 1; a cut point, for example, lies inside the
        // unit sphere. So the table is rescaled unless vraieGrandeur keeps the true size.
        if (modifie && !vraieGrandeur) {
            normalisation();
        }
        
    }
    
    
    
    /**
     * For each vertex in ascending order, each face pair starting at it adds the row [vertex, next
     * corner]. Every edge therefore appears twice, once per adjacent face. The block of rows for
     * one vertex is then put in cyclic order and turned to a common orientation; faceNouvelle and
     * rechercheDansA rely on that layout. The table's size, 2*(nbS + nbF − 2), is the Euler edge
     * count doubled. nbAparS must be at least the largest vertex degree, since sommetsInter takes
     * one neighbour per face.
     */
    int[][] deduireAretes (double[][] S,int[][] F,int nbS,int nbF,int nbSparF,int nbAparS) {
        int no = 0, nbsi;
        double[] norm = new double[3], dir = new double[3];
        double[] v1 = new double[3], v2 = new double[3];
        int[] sommetsInter = new int[nbAparS];
        
        int[][] A = new int[2*(nbS+nbF-2)][2];
              
        for (int nb=0;nb<nbS;nb++) {
            nbsi=0;
            for (int li=0;li<nbF;li++) {
                // The scan stops at the first -1 in the next column. With full rows, co ends at
                // nbSparF − 2, so the closing repeat never starts an extra pair.
                for (int co=0;co<nbSparF-1;co++) {
                    if (F[li][co+1] != -1) {
                        if (F[li][co] == nb) {
                            A[no][0] = nb;
                            A[no][1] = F[li][co+1];
                            sommetsInter[nbsi] = F[li][co+1];
                            no++;
                            nbsi++;
                        }
                    } else {
                        break;
                    }
                }
            }
            
            // pour déterminer le sens de lecture des arêtes dans la face :
            // l'arête doit être orientée dans le même sens que la normale 
            // sur cette face placée sur le sommet considéré (= nb)
            if (nbsi>3) {
                int noMin=0;
                double dmin, d;
                int inter;
                // Nearest-neighbour chain: for each position j, the nearest later neighbour, by
                // squared distance, is swapped into j+1. The target of the matching A row moves
                // with it. Position 0 never moves. The starting bound 1000 assumes squared
                // distances stay below it.
                for (int j=0;j<nbsi-1;j++) {
                    dmin = 1000;
                    for (int i=j+1;i<nbsi;i++) {
                        d = (S[sommetsInter[i]][0]-S[sommetsInter[j]][0])*(S[sommetsInter[i]][0]-S[sommetsInter[j]][0])+
                            (S[sommetsInter[i]][1]-S[sommetsInter[j]][1])*(S[sommetsInter[i]][1]-S[sommetsInter[j]][1])+
                            (S[sommetsInter[i]][2]-S[sommetsInter[j]][2])*(S[sommetsInter[i]][2]-S[sommetsInter[j]][2]);
                        if (dmin>d) {
                            dmin = d;
                            noMin = i;
                        }
                    }
                    inter = sommetsInter[j+1];
                    sommetsInter[j+1] = sommetsInter[noMin];
                    sommetsInter[noMin] = inter;
                    // This vertex's rows were appended last and in the same order as sommetsInter,
                    // so row no − nbsi + j holds sommetsInter[j].
                    inter = A[no-nbsi+j+1][1];
                    A[no-nbsi+j+1][1] = A[no-nbsi+noMin][1];
                    A[no-nbsi+noMin][1] = inter;
                }
                // The vector vect gives for two successive chain steps is compared with the unit
                // vector from the first neighbour to nb. An angle above 90° means the chain runs
                // the opposite way.
                v1[0] = S[sommetsInter[1]][0]-S[sommetsInter[0]][0];
                v1[1] = S[sommetsInter[1]][1]-S[sommetsInter[0]][1];
                v1[2] = S[sommetsInter[1]][2]-S[sommetsInter[0]][2];
                v2[0] = S[sommetsInter[2]][0]-S[sommetsInter[1]][0];
                v2[1] = S[sommetsInter[2]][1]-S[sommetsInter[1]][1];
                v2[2] = S[sommetsInter[2]][2]-S[sommetsInter[1]][2];
                norm = vect(v1,v2);
                dir[0] = S[nb][0]-S[sommetsInter[0]][0];
                dir[1] = S[nb][1]-S[sommetsInter[0]][1];
                dir[2] = S[nb][2]-S[sommetsInter[0]][2];
                double di =  Math.sqrt(dir[0]*dir[0]+dir[1]*dir[1]+dir[2]*dir[2]);
                dir[0]/=di;
                dir[1]/=di;
                dir[2]/=di;
                
                // Each branch reverses rows 1 to nbsi−1 of the block and keeps row 0 in place.
                // Five neighbours [n0,n1,n2,n3,n4], for example, become [n0,n4,n3,n2,n1]. Only
                // degrees 4 to 7 have a branch.
                if  (angleEntreVecteurs(norm,dir)> Math.PI/2d) {
                    if (nbsi==4) {
                        inter = A[no-3][1];
                        A[no-3][1] = A[no-1][1];
                        A[no-1][1] =  inter;
                    }
                    if (nbsi==5) {
                        inter = A[no-4][1];
                        A[no-4][1] = A[no-1][1];
                        A[no-1][1] =  inter;
                        inter = A[no-3][1];
                        A[no-3][1] = A[no-2][1];
                        A[no-2][1] =  inter;
                    }
                    if (nbsi==6) {
                        inter = A[no-5][1];
                        A[no-5][1] = A[no-1][1];
                        A[no-1][1] =  inter;
                        inter = A[no-2][1];
                        A[no-2][1] = A[no-4][1];
                        A[no-4][1] =  inter;
                    }
                    if (nbsi==7) {
                        inter = A[no-6][1];
                        A[no-6][1] = A[no-1][1];
                        A[no-1][1] =  inter;
                        inter = A[no-2][1];
                        A[no-2][1] = A[no-5][1];
                        A[no-5][1] =  inter;
                        inter = A[no-3][1];
                        A[no-3][1] = A[no-4][1];
                        A[no-4][1] =  inter;
                    }
                }
            }
            
            // Any three neighbours are already in cyclic order, so no sorting is needed; reversing
            // just swaps the last two rows.
            if (nbsi==3) {
                v1[0] = S[sommetsInter[1]][0]-S[sommetsInter[0]][0];
                v1[1] = S[sommetsInter[1]][1]-S[sommetsInter[0]][1];
                v1[2] = S[sommetsInter[1]][2]-S[sommetsInter[0]][2];
                v2[0] = S[sommetsInter[2]][0]-S[sommetsInter[1]][0];
                v2[1] = S[sommetsInter[2]][1]-S[sommetsInter[1]][1];
                v2[2] = S[sommetsInter[2]][2]-S[sommetsInter[1]][2];
                norm = vect(v1,v2);
                dir[0] = S[nb][0]-S[sommetsInter[0]][0];
                dir[1] = S[nb][1]-S[sommetsInter[0]][1];
                dir[2] = S[nb][2]-S[sommetsInter[0]][2];
                double di =  Math.sqrt(dir[0]*dir[0]+dir[1]*dir[1]+dir[2]*dir[2]);
                dir[0]/=di;
                dir[1]/=di;
                dir[2]/=di;
                
                if  (angleEntreVecteurs(norm,dir)> Math.PI/2) {
                    int inter = A[no-1][1];
                    A[no-1][1] = A[no-2][1];
                    A[no-2][1] =  inter;
                }
            }
        }
        return (A);
    }
    
    /**
     * Each dodecahedron vertex is the centroid of one icosahedron face, taken from the raw SI
     * table. Face {0,4,8}, for example, gives (2.618/3, 2.618/3, 2.618/3) ≈ (0.873, 0.873, 0.873).
     */
    void deduireDodeca () {
        
        // sommets du dodécaèdre : centres des faces de l'icosaèdre
        SD = new double[20][3];
        
        for (int li=0;li<20;li++) {
            SD[li][0] = (SI[FI[li][0]][0]+SI[FI[li][1]][0]+SI[FI[li][2]][0])/3;
            SD[li][1] = (SI[FI[li][0]][1]+SI[FI[li][1]][1]+SI[FI[li][2]][1])/3;
            SD[li][2] = (SI[FI[li][0]][2]+SI[FI[li][1]][2]+SI[FI[li][2]][2])/3;
        }
    }
    
    void deduireRhombo () {
        // k ≈ 1.618/4.618 ≈ 0.350. Point 3li+co lies this fraction of the way from the centre of
        // face li toward its co-th corner, so each face yields a smaller triangle parallel to
        // itself.
        double k = PHI/(PHI+3);
        
        deduireDodeca();
        
        SRI = new double[60][3];
        
        for (int li=0;li<20;li++) {
            for (int co=0;co<3;co++) {
                SRI[3*li+co][0] = SD[li][0] + k*(SI[FI[li][co]][0]-SD[li][0]);
                SRI[3*li+co][1] = SD[li][1] + k*(SI[FI[li][co]][1]-SD[li][1]);
                SRI[3*li+co][2] = SD[li][2] + k*(SI[FI[li][co]][2]-SD[li][2]);
            }
        }
    }
    
    void deduireIcosidodeca () {
        // k ≈ 0.206. The six offsets are the three edge vectors of face li and their negatives,
        // which lie 60° apart in the face plane. They make a regular hexagon about the centroid
        // with side k × 2 ≈ 0.412, ordered as FRID reads it.
        double k = 1d/(3*PHI);
        
        deduireDodeca();
        
        SRID = new double[120][3];
        
        for (int li=0;li<20;li++) {
            SRID[6*li+0][0] = SD[li][0] + k*(SI[FI[li][0]][0]-SI[FI[li][2]][0]);
            SRID[6*li+0][1] = SD[li][1] + k*(SI[FI[li][0]][1]-SI[FI[li][2]][1]);
            SRID[6*li+0][2] = SD[li][2] + k*(SI[FI[li][0]][2]-SI[FI[li][2]][2]);
            
            SRID[6*li+1][0] = SD[li][0] + k*(SI[FI[li][1]][0]-SI[FI[li][2]][0]);
            SRID[6*li+1][1] = SD[li][1] + k*(SI[FI[li][1]][1]-SI[FI[li][2]][1]);
            SRID[6*li+1][2] = SD[li][2] + k*(SI[FI[li][1]][2]-SI[FI[li][2]][2]);
            
            SRID[6*li+2][0] = SD[li][0] + k*(SI[FI[li][1]][0]-SI[FI[li][0]][0]);
            SRID[6*li+2][1] = SD[li][1] + k*(SI[FI[li][1]][1]-SI[FI[li][0]][1]);
            SRID[6*li+2][2] = SD[li][2] + k*(SI[FI[li][1]][2]-SI[FI[li][0]][2]);
            
            SRID[6*li+3][0] = SD[li][0] - k*(SI[FI[li][0]][0]-SI[FI[li][2]][0]);
            SRID[6*li+3][1] = SD[li][1] - k*(SI[FI[li][0]][1]-SI[FI[li][2]][1]);
            SRID[6*li+3][2] = SD[li][2] - k*(SI[FI[li][0]][2]-SI[FI[li][2]][2]);
            
            SRID[6*li+4][0] = SD[li][0] - k*(SI[FI[li][1]][0]-SI[FI[li][2]][0]);
            SRID[6*li+4][1] = SD[li][1] - k*(SI[FI[li][1]][1]-SI[FI[li][2]][1]);
            SRID[6*li+4][2] = SD[li][2] - k*(SI[FI[li][1]][2]-SI[FI[li][2]][2]);
            
            SRID[6*li+5][0] = SD[li][0] - k*(SI[FI[li][1]][0]-SI[FI[li][0]][0]);
            SRID[6*li+5][1] = SD[li][1] - k*(SI[FI[li][1]][1]-SI[FI[li][0]][1]);
            SRID[6*li+5][2] = SD[li][2] - k*(SI[FI[li][1]][2]-SI[FI[li][0]][2]);
        }
    }
    
    /**
     * Point 3li+j combines the offsets from the centre of face li toward corners (2,0), (0,1) and
     * (1,2), using the fixed weights wa and wb. Shifting the corner indices cyclically turns each
     * point into the next by a third of a turn about the centroid.
     */
    void deduireIcosacamard() {
        double wa = 0.140371;
        double wb = 0.413133;
        
        deduireDodeca();
        
        SRIC = new double[60][3];
        
        for (int li=0;li<20;li++) {
            SRIC[3*li+0][0] = SD[li][0] + wa * (SI[FI[li][2]][0]-SD[li][0]) + wb * (SI[FI[li][0]][0]-SD[li][0]);
            SRIC[3*li+0][1] = SD[li][1] + wa * (SI[FI[li][2]][1]-SD[li][1]) + wb * (SI[FI[li][0]][1]-SD[li][1]);
            SRIC[3*li+0][2] = SD[li][2] + wa * (SI[FI[li][2]][2]-SD[li][2]) + wb * (SI[FI[li][0]][2]-SD[li][2]);
            
            SRIC[3*li+1][0] = SD[li][0] + wa * (SI[FI[li][0]][0]-SD[li][0]) + wb * (SI[FI[li][1]][0]-SD[li][0]);
            SRIC[3*li+1][1] = SD[li][1] + wa * (SI[FI[li][0]][1]-SD[li][1]) + wb * (SI[FI[li][1]][1]-SD[li][1]);
            SRIC[3*li+1][2] = SD[li][2] + wa * (SI[FI[li][0]][2]-SD[li][2]) + wb * (SI[FI[li][1]][2]-SD[li][2]);
            
            SRIC[3*li+2][0] = SD[li][0] + wa * (SI[FI[li][1]][0]-SD[li][0]) + wb * (SI[FI[li][2]][0]-SD[li][0]);
            SRIC[3*li+2][1] = SD[li][1] + wa * (SI[FI[li][1]][1]-SD[li][1]) + wb * (SI[FI[li][2]][1]-SD[li][1]);
            SRIC[3*li+2][2] = SD[li][2] + wa * (SI[FI[li][1]][2]-SD[li][2]) + wb * (SI[FI[li][2]][2]-SD[li][2]);
        }
    }
    
    /**
     * Scales every vertex by the length of vertex 0, so vertex 0 lands on the unit sphere. On the
     * solids whose vertices are equidistant from the origin, all of them do. Vertex 0 must not sit
     * at the origin.
     */
    void normalisation () {
        double norme = Math.sqrt(S[0][0]*S[0][0]+S[0][1]*S[0][1]+S[0][2]*S[0][2]);
        for (int li=0;li<nbS;li++) {
            S[li][0] /= norme;
            S[li][1] /= norme;
            S[li][2] /= norme;
        }
    }
    
    /**
     * Places two cut points on each edge, at fractions k and 1 − k from the start of the pair.
     * Each face becomes a loop of twice as many points. The first face that meets an edge creates
     * its points in TS; the face on the other side reuses them through AN. k of 0.5 or more is
     * clamped to 0.499 so the two points stay distinct. Needs A and nbA for the current solid.
     */
    void faceTronquee (double k) { // 0<k<1/2
        if (k>=0.5) {
            k=0.499;
        }
        // An upper bound of one slot pair per face corner. TnbS is reset at the end to the real
        // count, two points per edge.
        TnbS = (nbSparF-1) * nbF;
        TnbF = nbF;
        TnbSparF = 2*(nbSparF-1) + 1;
        TS = new double[TnbS][3];
        TF = new int[TnbF][TnbSparF];
        int no=0;
        // AN[i] = [cut point nearer the start of edge i, cut point nearer its end], with -1
        // meaning the edge is not cut yet.
        AN = new int[2*nbA][2];
        
        for (int li=0;li<2*nbA;li++) {
            AN[li][0] = -1;
            AN[li][1] = -1;
        }
        
        for (int li=0;li<TnbF;li++) {
            for (int co=0;co<nbSparF-1;co++) {
                // The closing repeat has been reached, so the new loop closes here on its first
                // cut point. The next slot holds -1, and the padding after it stays -1.
                if (F[li][co] != -1 && F[li][co+1] == -1) {
                    TF[li][2*co] = TF[li][0];
                    TF[li][2*co+1] = -1;
                } else if (F[li][co] == -1 && F[li][co+1] == -1) {
                    TF[li][2*co] = -1;
                    TF[li][2*co+1] = -1;
                } else {
                    // If the neighbouring face came first, AN[i1] was already filled through its
                    // i2. That fill stored the two points swapped, which matches this direction.
                    int i1 = rechercheDansA (F[li][co],F[li][co+1]);
                    int i2 = rechercheDansA (F[li][co+1],F[li][co]);
                    if (AN[i1][0] == -1) {
                        TS[no][0] = S[F[li][co]][0]+k*(S[F[li][co+1]][0]-S[F[li][co]][0]);
                        TS[no][1] = S[F[li][co]][1]+k*(S[F[li][co+1]][1]-S[F[li][co]][1]);
                        TS[no][2] = S[F[li][co]][2]+k*(S[F[li][co+1]][2]-S[F[li][co]][2]);
                        TF[li][2*co] = no;
                        AN[i1][0] = no;
                        AN[i2][1] = no;
                        no++;
                        TS[no][0] = S[F[li][co]][0]+(1-k)*(S[F[li][co+1]][0]-S[F[li][co]][0]);
                        TS[no][1] = S[F[li][co]][1]+(1-k)*(S[F[li][co+1]][1]-S[F[li][co]][1]);
                        TS[no][2] = S[F[li][co]][2]+(1-k)*(S[F[li][co+1]][2]-S[F[li][co]][2]);
                        TF[li][2*co+1] = no;
                        AN[i1][1] = no;
                        AN[i2][0] = no;
                        no++;
                    } else {
                        TF[li][2*co] = AN[i1][0];
                        TF[li][2*co+1] = AN[i1][1];
                    }
                }
            }
            
            // Full rows close in the last column. Shorter loops have already closed earlier and
            // get -1 there.
            if (TF[li][2*(nbSparF-1)-1] != -1) {
                TF[li][2*(nbSparF-1)] = TF[li][0];
            }else {
                TF[li][2*(nbSparF-1)] = -1;
            }
        }
        TnbS = no;
    }
    
    /**
     * A cut at k = 1/2 leaves one shared midpoint per edge, so each face keeps its corner count.
     * The bound (nbSparF−1)·nbF/2 is exact when every row is full: the cube gives 6·4/2 = 12.
     * There is no -1 handling, so every face must fill its row.
     */
    void faceTronqueeDemi () { // k=1/2
        
        double k=1d/2;
        TnbS = (nbSparF-1) * nbF/2;
        TnbF = nbF;
        TnbSparF = nbSparF;
        TS = new double[TnbS][3];
        TF = new int[TnbF][TnbSparF];
        int no=0;
        // One column only, because both directions of an edge share the same midpoint.
        AN = new int[2*nbA][1];
        
        for (int li=0;li<2*nbA;li++) {
            AN[li][0] = -1;
        }
        
        for (int li=0;li<TnbF;li++) {
            for (int co=0;co<nbSparF-1;co++) {
                int i1 = rechercheDansA (F[li][co],F[li][co+1]);
                int i2 = rechercheDansA (F[li][co+1],F[li][co]);
                if (AN[i1][0] == -1) {
                    TS[no][0] = S[F[li][co]][0]+k*(S[F[li][co+1]][0]-S[F[li][co]][0]);
                    TS[no][1] = S[F[li][co]][1]+k*(S[F[li][co+1]][1]-S[F[li][co]][1]);
                    TS[no][2] = S[F[li][co]][2]+k*(S[F[li][co+1]][2]-S[F[li][co]][2]);
                    TF[li][co] = no;
                    AN[i1][0] = no;
                    AN[i2][0] = no;
                    no++;
                } else {
                    TF[li][co] = AN[i1][0];
                }
            }
            TF[li][nbSparF-1] = TF[li][0];
        }
        TnbS = no;
    }
    
    /**
     * Makes one face per original vertex from the cut points nearest it, AN[i][0] of each outgoing
     * edge. It walks A's rows in order, taking up to nbAparS consecutive rows with the same start
     * vertex. The new loop therefore follows the cyclic order and orientation that deduireAretes
     * set.
     */
    void faceNouvelle () {
        NnbF = nbS;
        NnbSparF = nbAparS + 1;
        NF = new int[NnbF][NnbSparF];
        int no = 0;
        
        for (int li=0;li<NnbF;li++) {
            // Because A is grouped by start vertex in ascending order, the walk reaches vertex li
            // exactly when face li is built.
            int dep = A[no][0];
            int nbsi = 0;
            NF[li][nbAparS] = -1;
            for (int co=0;co<nbAparS;co++) {
                if (dep == A[no][0]) {
                    int i1 = rechercheDansA (A[no][0],A[no][1]);
                    NF[li][co] = AN[i1][0];
                    no++;
                    nbsi++;
                } else {
                    NF[li][co] = -1;
                }                
            }
            // Closes the loop right after the last corner found. Lower-degree vertices keep -1 in
            // the unused slots after the closing repeat.
            NF[li][nbsi] = NF[li][0];
        }
    }
    
    /**
     * Stacks the truncated faces (rows 0 to TnbF−1) above the new faces, padding both to the wider
     * width. nbA and A are left unchanged, so callers must recompute them.
     */
    void combinerFaces () {
        nbSparF = Math.max(TnbSparF,NnbSparF);
        nbS = TnbS;
        nbF = TnbF + NnbF;
        S = TS;
        F = new int[nbF][nbSparF];
        for (int li=0;li<TnbF;li++) {
            for (int co=0;co<nbSparF;co++) {
                if (co<TnbSparF) {
                    F[li][co] = TF[li][co];
                } else {
                    F[li][co] = -1;
                }
            }
        }
        for (int li=0;li<NnbF;li++) {
            for (int co=0;co<nbSparF;co++) {
                if (co<NnbSparF) {
                    F[li+TnbF][co] = NF[li][co];
                } else {
                    F[li+TnbF][co] = -1;
                }
            }
        }
    }
    
    /**
     * Replaces each face by a fan of triangles meeting at a new apex, which is the face centroid
     * scaled by k. The original vertices keep indices 0 to nbS−1, and the apex of face li gets
     * index nbS + li.
     */
    void polyedreEtoile (double k) {
        int EnbS = nbS+nbF;
        // One triangle is reserved per face slot, which equals the triangle count only when every
        // face fills its row; nbF then takes the count of triangles made.
        int EnbF =  (nbSparF-1)*nbF;
        int EnbSparF = 4;
        
        double[][] ES = new double [EnbS][3];
        int[][] EF = new int [EnbF][EnbSparF];
        
        for (int li=0;li<nbS;li++) {
            ES[li][0] = S[li][0];
            ES[li][1] = S[li][1];
            ES[li][2] = S[li][2];
        }
        
        int no = 0;
        for (int li=0;li<nbF;li++) {
            double barycentreX = 0;
            double barycentreY = 0;
            double barycentreZ = 0;
            int nbPoints = 0;
            int co = 0;
            
            // Adds each corner once. The loop stops before the closing repeat, whether that repeat
            // is in the last column or followed by -1.
            while (co<nbSparF-1 && F[li][co]!=-1 && F[li][co+1]!=-1) {
                barycentreX += S[F[li][co]][0];
                barycentreY += S[F[li][co]][1];
                barycentreZ += S[F[li][co]][2];
                nbPoints++;
                co++;
            }
            
            // k scales the centroid from the origin: k > 1 lifts the apex above the face and k < 1
            // sinks it. On the normalised cube, the face centroid (0, 0, 0.577) with k = 2 becomes
            // (0, 0, 1.155).
            ES[li+nbS][0] = k*barycentreX/nbPoints;
            ES[li+nbS][1] = k*barycentreY/nbPoints;
            ES[li+nbS][2] = k*barycentreZ/nbPoints;
            
            co = 0;
            // Triangle (apex, a, b) keeps the face's edge direction a→b, so it inherits the face's
            // orientation.
            while (co<nbSparF-1 && F[li][co]!=-1 && F[li][co+1]!=-1) {
                EF[no][0] = li+nbS;
                EF[no][1] = F[li][co];
                EF[no][2] = F[li][co+1];
                EF[no][3] = li+nbS;
                no++;
                co++;
            }
        }
        
        S = ES;
        F = EF;
        
        nbS = EnbS;
        nbF = no;
        nbSparF = EnbSparF;
    }
    
    /**
     * Linear search for the directed pair (s1, s2) among the first 2*nbA rows of A. An absent pair
     * also yields 0. The face-pair callers look up pairs that deduireAretes recorded from the same
     * faces.
     */
    int rechercheDansA(int s1, int s2) {
        boolean trouve = false;
        int no=0,li=0;
        while (li<2*nbA && !trouve) {
            if (A[li][0] == s1 && A[li][1] == s2) {
                no = li;
                trouve = true;
            } else {
                li++;
            }
        }
        return (no);
    }
    
    /**
     * Builds the dual solid. Each face becomes a vertex at its centroid, pushed out to unit
     * length. Each vertex becomes a face listing the faces that meet there, in cyclic order and
     * with a common orientation. The width is nbAparS + 1, so no vertex may touch more than
     * nbAparS faces.
     */
    void polyedreCatalan () {
        int mem = -1;
        int CnbS = nbF, CnbF = nbS, CnbSparF = nbAparS + 1;
        double[][] CS = new double[CnbS][3];
        int[][] CF = new int[CnbF][CnbSparF];
        double[] v1 = new double[3], v2 = new double[3], norm = new double[3], dir = new double[3];
        int nbPoints,nos,nb,lif,co,inter,noMin;
        double norme, barycentreX, barycentreY, barycentreZ,
                dmin,d;
        
        for (int li=0;li<nbF;li++) {
            barycentreX = 0;
            barycentreY = 0;
            barycentreZ = 0;
            nbPoints = 0;
            
            co=0;
            while (co<nbSparF-1 && F[li][co]!=-1 && F[li][co+1]!=-1) {
                barycentreX += S[F[li][co]][0];
                barycentreY += S[F[li][co]][1];
                barycentreZ += S[F[li][co]][2];
                nbPoints++;
                co++;
            }
            
            CS[li][0] = barycentreX/nbPoints;
            CS[li][1] = barycentreY/nbPoints;
            CS[li][2] = barycentreZ/nbPoints;
            
            // Dividing by the centroid's own length puts every new vertex on the unit sphere, so
            // the later orientation test can use a position as the outward direction.
            norme = Math.sqrt(CS[li][0]*CS[li][0]+CS[li][1]*CS[li][1]+CS[li][2]*CS[li][2]);
            CS[li][0] /= norme;
            CS[li][1] /= norme;
            CS[li][2] /= norme;
        }
        
        for (nos=0;nos<nbS;nos++) {
            nb = 0;
            
            for (lif=0;lif<nbF;lif++) {
                co = 0;
                while (co<nbSparF-1 && F[lif][co]!=-1 && F[lif][co+1]!=-1) {
                    // A face counts once for vertex nos, at the pair that starts there; the
                    // closing repeat starts no pair.
                    if (F[lif][co] == nos) {
                        CF[nos][nb] = lif;
                        if (nb==0) {
                            mem = lif;
                        }
                        nb++;
                    }
                    co++;
                }
            }
            
            if (nb == 3) {
                v1[0] = CS[CF[nos][1]][0] - CS[CF[nos][0]][0];
                v1[1] = CS[CF[nos][1]][1] - CS[CF[nos][0]][1];
                v1[2] = CS[CF[nos][1]][2] - CS[CF[nos][0]][2];
                v2[0] = CS[CF[nos][2]][0] - CS[CF[nos][1]][0];
                v2[1] = CS[CF[nos][2]][1] - CS[CF[nos][1]][1];
                v2[2] = CS[CF[nos][2]][2] - CS[CF[nos][1]][2];
                norm = vect(v1,v2);
                // dir is the first centroid itself. Every centroid has unit length about the
                // origin, so it points outward from the solid.
                dir[0] = CS[CF[nos][0]][0];
                dir[1] = CS[CF[nos][0]][1];
                dir[2] = CS[CF[nos][0]][2];
                                
                if  (angleEntreVecteurs(norm,dir)> Math.PI/2) {
                    inter = CF[nos][1];
                    CF[nos][1] = CF[nos][2];
                    CF[nos][2] = inter;
                }
            } else {
                noMin=0;

                // The same nearest-neighbour chain as in deduireAretes. Position 0 is never
                // swapped.
                for (int j=0;j<nb-1;j++) {
                    dmin = 1000;
                    for (int i=j+1;i<nb;i++) {
                        d = (CS[CF[nos][i]][0]-CS[CF[nos][j]][0])*(CS[CF[nos][i]][0]-CS[CF[nos][j]][0])+
                            (CS[CF[nos][i]][1]-CS[CF[nos][j]][1])*(CS[CF[nos][i]][1]-CS[CF[nos][j]][1])+
                            (CS[CF[nos][i]][2]-CS[CF[nos][j]][2])*(CS[CF[nos][i]][2]-CS[CF[nos][j]][2]);
                                       
                        if (dmin>d) {
                            dmin = d;
                            noMin = i;
                        }
                    }
                    inter = CF[nos][j+1];
                    CF[nos][j+1] = CF[nos][noMin];
                    CF[nos][noMin] = inter;
                }
                
                v1[0] = CS[CF[nos][1]][0] - CS[CF[nos][0]][0];
                v1[1] = CS[CF[nos][1]][1] - CS[CF[nos][0]][1];
                v1[2] = CS[CF[nos][1]][2] - CS[CF[nos][0]][2];
                v2[0] = CS[CF[nos][2]][0] - CS[CF[nos][1]][0];
                v2[1] = CS[CF[nos][2]][1] - CS[CF[nos][1]][1];
                v2[2] = CS[CF[nos][2]][2] - CS[CF[nos][1]][2];
                norm = vect(v1,v2);
                dir[0] = CS[CF[nos][0]][0];
                dir[1] = CS[CF[nos][0]][1];
                dir[2] = CS[CF[nos][0]][2];
                                
                // Reverses entries 1 to nb−1 and keeps entry 0. For example, [f0,f1,f2,f3] becomes
                // [f0,f3,f2,f1].
                if  (angleEntreVecteurs(norm,dir)> Math.PI/2) {
                    int[] interF = new int[nb-1];
                    for (int i=0;i<nb-1;i++) {
                        interF[i] = CF[nos][nb-i-1];
                    }
                    
                    for (int i=0;i<nb-1;i++) {
                        CF[nos][i+1] = interF[i];
                    }
                }
            }
            
            // mem still equals CF[nos][0], because neither the sort nor the reversal moves
            // position 0, so the loop closes correctly.
            CF[nos][nb] = mem;
            nb++;
            
            for (;nb<CnbSparF;nb++) {
                CF[nos][nb] = -1;
            }
        }
        
        S = CS;
        F = CF;
        
        nbS = CnbS;
        nbF = CnbF;
        nbSparF = CnbSparF;
    }
    
    /**
     * Builds an n-sided prism whose corners lie on the unit circle at heights ±sin(π/n). Faces 0
     * and 1 are the bases, and faces 2 to n+1 are the sides. The width is at least 5 so the side
     * quads fit; the edge count is 2n + (n+2) − 2 = 3n.
     */
    void prisme (int n) { // >2
        int PnbS = 2*n;
        int PnbF = 2 + n;
        int PnbA = PnbS + PnbF - 2;
        int PnbSparF = Math.max(5,n+1);      
       
        double[][] PS = new double[PnbS][3];
        int[][] PF = new int[PnbF][PnbSparF];
        for (int li=0;li<PnbF;li++) {
            for (int co=0;co<PnbSparF;co++) {
                PF[li][co] = -1;
            }
        }
        
        // The chord between neighbouring corners is 2·sin(π/n), so the height 2·sz matches the
        // base side. For n = 4, sz ≈ 0.707 and both equal ≈ 1.414.
        double angleStep = Math.PI*2/n, sz = Math.sin(angleStep/2);
        
        for (int i=0;i<n;i++) {
            PS[i][0] = Math.cos(i*angleStep);
            PS[i][1] = Math.sin(i*angleStep);          
            PS[i][2] = -sz;
            
            PS[i+n][0] = Math.cos(i*angleStep);
            PS[i+n][1] = Math.sin(i*angleStep);
            PS[i+n][2] = sz;
        }
        
        // The bottom loop runs 0, n−1, …, 1, opposite to the top loop n, …, 2n−1, so seen from
        // outside both bases turn the same way as the sides.
        PF[0][0] = 0;
        for (int co=1;co<n;co++) {
            PF[0][co] = n-co;
        }
        PF[0][n] = 0;
        
        for (int co=0;co<n;co++) {
            PF[1][co] = co+n;
        }
        PF[1][n] = n;
        
        for (int li=0;li<n-1;li++) {
            PF[li+2][0] = li;
            PF[li+2][1] = li+1;
            PF[li+2][2] = li+n+1;
            PF[li+2][3] = li+n;
            PF[li+2][4] = li;
        }
        // The last side wraps from corner n−1 back to corner 0.
        PF[n+1][0] = n-1;
        PF[n+1][1] = 0;
        PF[n+1][2] = n;
        PF[n+1][3] = 2*n-1;
        PF[n+1][4] = n-1;
        
        nbS = PnbS;
        nbF = PnbF;
        nbA = PnbA;
        nbSparF = PnbSparF;
        nbAparS = 3;
        
        S = PS;
        F = PF;
    }
    
    /**
     * Builds an n-sided antiprism: two bases and 2n triangles, with the top ring rotated by half a
     * step. For n = 3 it has 6 vertices, 8 faces and 6 + 8 − 2 = 12 edges. Each vertex touches
     * three triangles and one base, hence nbAparS = 4.
     */
    void antiprisme (int n) { // >2
        int PnbS = 2*n;
        int PnbF = 2 + 2*n;
        int PnbA = PnbS + PnbF - 2;
        int PnbSparF = Math.max(4,n+1);
        
        double[][] PS = new double[PnbS][3];
        int[][] PF = new int[PnbF][PnbSparF];
        for (int li=0;li<PnbF;li++) {
            for (int co=0;co<PnbSparF;co++) {
                PF[li][co] = -1;
            }
        }
        
        double angleStep = Math.PI*2/n, sz = Math.sin(angleStep/2);
        
        for (int i=0;i<n;i++) {
            PS[i][0] = Math.cos(i*angleStep);
            PS[i][1] = Math.sin(i*angleStep);  
            PS[i][2] = -sz;
        }
        
        // base supérieure décalée d'un demi-pas angulaire
        for (int i=0;i<n;i++) {
            PS[i+n][0] = Math.cos(i*angleStep + angleStep/2);
            PS[i+n][1] = Math.sin(i*angleStep + angleStep/2);
            PS[i+n][2] = sz;
        }
        
        PF[0][0] = 0;
        for (int co=1;co<n;co++) {
            PF[0][co] = n-co;
        }
        PF[0][n] = 0;
        
        for (int co=0;co<n;co++) {
            PF[1][co] = co+n;
        }
        PF[1][n] = n;
        
        // For each li, one triangle stands on bottom edge li→li+1 (mod n) and one on the top edge
        // leading back from top corner li.
        for (int li=0;li<n;li++) {
            PF[2*li+2][0] = li;
            PF[2*li+2][1] = (li+1)%n;
            PF[2*li+2][2] = li+n;
            PF[2*li+2][3] = li;
            
            PF[2*li+3][0] = li;
            PF[2*li+3][1] = li+n;
            // Top corner li−1 wraps to 2n−1 when li is 0.
            PF[2*li+3][2] = li==0 ? 2*n-1:li+n-1;
            PF[2*li+3][3] = li;
        }
        
        nbS = PnbS;
        nbF = PnbF;
        nbA = PnbA;
        nbSparF = PnbSparF;
        nbAparS = 4;
        
        S = PS;
        F = PF;
    }
    
/**
 * Splits each triangle of the base solid into freqA² smaller triangles and projects every lattice
 * point onto the unit sphere. Lattice point (li, co), with li + co ≤ freqA, sits at A +
 * co(B−A)/freqA + li(C−A)/freqA. interA and interS let faces processed later reuse the indices
 * already given to shared edges and corners.
 */
void geode (int faceSides, int freqA, int freqB) {
    
    freqB = 0; //single freq

    switch (faceSides) {
        case 3 :
            S = ST;
            F = FT;
            nbA = 6;
            nbS = 4;
            break;
        case 4 :
            S = SO;
            F = FO;
            nbA = 12;
            nbS = 6;
            break;
        case 5 :
            S = SI;
            F = FI;
            nbA = 30;
            nbS = 12;
            break;
        default :
    }

    // The number of faces of the base solid: 4·3/3 = 4, 4·4/2 = 8, and 4·5/1 = 20 for the
    // icosahedron.
    int nbOrigFaces = 4*faceSides / (6-faceSides);
    // With freqB fixed at 0 this is freqA². At frequency 2 the geode gets 80 faces, 20·4/2 + 2 =
    // 42 vertices and 120 edges.
    int freqNorm = (freqA*freqA + freqA*freqB + freqB*freqB);
    int GnbF = nbOrigFaces * freqNorm;
    int GnbS = nbOrigFaces * freqNorm / 2 + 2;
    double[][] GS = new double[GnbS][3];
    int[][] GF = new int[GnbF][4];
    int GnbA;
    GnbA = 3 * nbOrigFaces * freqNorm / 2;

    // One row per base edge, with two columns for its ends plus freqA+1 lattice indices.
    interA = new int[nbA][freqA+1+2];
    interS = new int[nbS];
    for (int co=0;co<nbS;co++) interS[co] = -1;
    triangle = new int[freqA+1][freqA+1];
    
    double[] vertA = new double[3], vertB = new double[3], vertC = new double[3];
    boolean trouve1,trouve2,trouve3;
    int s_nb=0, a_nb=0, f_nb=0, n_nb=0, nbAretes;
    for (int ligne=0;ligne<nbOrigFaces;ligne++) {
        
        // The first face shares nothing yet, so its lattice is numbered row by row. At freqA = 2,
        // for example, its corners A, B and C get indices 0, 2 and 5.
        if (ligne == 0) {
            interA[a_nb][0] = F[ligne][0];
            interA[a_nb][1] = F[ligne][1];
            interA[a_nb+1][0] = F[ligne][1];
            interA[a_nb+1][1] = F[ligne][2];
            interA[a_nb+2][0] = F[ligne][2];
            interA[a_nb+2][1] = F[ligne][3];
            
            for (int li=0;li<=freqA;li++) {
                for (int co=0;co<freqA+1-li;co++) {
                    triangle[li][co] = n_nb;
                    n_nb++;
                }
            }

            trouve1 = false;
            trouve2 = false;
            trouve3 = false;
            a_nb += 3;
            nbAretes = 3;
        } else {
            // Clears the lattice so that only reused or freshly numbered points end up in it.
            for (int li=0;li<=freqA;li++) {
                for (int co=0;co<freqA+1-li;co++) {
                    triangle[li][co] = -1;
                }
            }
            
            nbAretes = 0;
            trouve1 = false;
            for (int li=0;li<a_nb;li++) {
                // A neighbour stored this edge in the opposite direction, so its lattice indices
                // are read back from the far end.
                if (F[ligne][1] == interA[li][0] && F[ligne][0] == interA[li][1]) {
                    for (int co=0;co<=freqA;co++) {
                        triangle[0][co] = interA[li][freqA-co+2];
                    }
                    trouve1 = true;
                }
            }
            
            if (!trouve1) {
                interA[a_nb][0] = F[ligne][0];
                interA[a_nb][1] = F[ligne][1];
                a_nb++;
                nbAretes++;
                
                // The edge is new, but its corners may already have been placed by faces that
                // share only a vertex, so their indices are taken from interS.
                if (interS[F[ligne][0]]>-1) {
                    triangle[0][0] = interS[F[ligne][0]];
                }
                if (interS[F[ligne][1]]>-1) {
                    triangle[0][freqA] = interS[F[ligne][1]];
                }
            }

            trouve2 = false;
            for (int li=0;li<a_nb;li++) {
                if (F[ligne][2] == interA[li][0] && F[ligne][1] == interA[li][1]) {
                    for (int co=0;co<=freqA;co++) {
                        triangle[co][freqA-co] = interA[li][freqA-co+2];
                    }
                    trouve2 = true;
                }
            }
            
            if (!trouve2) {
                interA[a_nb][0] = F[ligne][1];
                interA[a_nb][1] = F[ligne][2];
                a_nb++;
                nbAretes++;
                
                if (interS[F[ligne][1]]>-1) {
                    triangle[0][freqA] = interS[F[ligne][1]];
                }
                if (interS[F[ligne][2]]>-1) {
                    triangle[freqA][0] = interS[F[ligne][2]];
                }
            }

            trouve3 = false;
            for (int li=0;li<a_nb;li++) {
                if (F[ligne][3] == interA[li][0] && F[ligne][2] == interA[li][1]) {
                    for (int co=0;co<=freqA;co++) {
                        triangle[freqA-co][0] = interA[li][freqA-co+2];
                    }
                    trouve3 = true;
                }
            }
            
            if (!trouve3) {
                interA[a_nb][0] = F[ligne][2];
                interA[a_nb][1] = F[ligne][3];
                a_nb++;
                nbAretes++;
                
                if (interS[F[ligne][2]]>-1) {
                    triangle[freqA][0] = interS[F[ligne][2]];
                }
                if (interS[F[ligne][3]]>-1) {
                    triangle[0][0] = interS[F[ligne][3]];
                }
            }
        }

        // Every slot still at -1 gets the next unused global index.
        for (int li=0;li<=freqA;li++) {
            for (int co=0;co<freqA+1-li;co++) {
                if (triangle[li][co]==-1) {
                    triangle[li][co]=n_nb;
                    n_nb++;
                }
            }
        }
        
        interS[F[ligne][0]] = triangle[0][0];
        interS[F[ligne][1]] = triangle[0][freqA];
        interS[F[ligne][2]] = triangle[freqA][0];

        // New edges were appended in side order. Counting nbAretes down from a_nb writes each
        // one's lattice (start to end) into the earliest row not yet filled.
        if (!trouve1) {
            for (int co=0;co<=freqA;co++) {
                interA[a_nb-nbAretes][co+2] = triangle[0][co];
            }
            nbAretes --;
        }
        if (!trouve2) {
            for (int co=0;co<=freqA;co++) {
                interA[a_nb-nbAretes][co+2] = triangle[co][freqA-co];
            }
            nbAretes --;
        }
        if (!trouve3) {
            for (int co=0;co<=freqA;co++) {
                interA[a_nb-nbAretes][co+2] = triangle[freqA-co][0];  
            }
        }
       
        vertA[0] = S[F[ligne][0]][0];
        vertA[1] = S[F[ligne][0]][1];
        vertA[2] = S[F[ligne][0]][2];
        vertB[0] = S[F[ligne][1]][0];
        vertB[1] = S[F[ligne][1]][1];
        vertB[2] = S[F[ligne][1]][2];
        vertC[0] = S[F[ligne][2]][0];
        vertC[1] = S[F[ligne][2]][1];
        vertC[2] = S[F[ligne][2]][2];

        // Shared points are recomputed from the other face's corners in the opposite direction.
        // The result is the same point, then pushed out to unit length.
        for (int li=0;li<=freqA;li++) {
            for (int co=0;co<freqA+1-li;co++) {
                GS[triangle[li][co]][0] = vertA[0] + co*(vertB[0]-vertA[0])/freqA + li*(vertC[0]-vertA[0])/freqA;
                GS[triangle[li][co]][1] = vertA[1] + co*(vertB[1]-vertA[1])/freqA + li*(vertC[1]-vertA[1])/freqA;
                GS[triangle[li][co]][2] = vertA[2] + co*(vertB[2]-vertA[2])/freqA + li*(vertC[2]-vertA[2])/freqA;
                double norme = Math.sqrt(GS[triangle[li][co]][0]*GS[triangle[li][co]][0]+
                        GS[triangle[li][co]][1]*GS[triangle[li][co]][1]+
                        GS[triangle[li][co]][2]*GS[triangle[li][co]][2]);
                GS[triangle[li][co]][0] /= norme;
                GS[triangle[li][co]][1] /= norme;
                GS[triangle[li][co]][2] /= norme;
                s_nb++;
            }
        }
        
        // Upward triangles (li,co), (li,co+1), (li+1,co): freqA(freqA+1)/2 per face.
        for (int li=0;li<freqA;li++) {
            for (int co=0;co<freqA-li;co++) {
                GF[f_nb][0] = triangle[li][co];
                GF[f_nb][1] = triangle[li][co+1];
                GF[f_nb][2] = triangle[li+1][co];
                GF[f_nb][3] = triangle[li][co];
                f_nb++;
            }
        }
        
        // Downward triangles fill the gaps, freqA(freqA−1)/2 per face, for a total of freqA² per
        // face.
        for (int li=0;li<freqA-1;li++) {              
            for (int co=1;co<freqA-li;co++) {
                GF[f_nb][0] = triangle[li][co];
                GF[f_nb][1] = triangle[li+1][co];
                GF[f_nb][2] = triangle[li+1][co-1];
                GF[f_nb][3] = triangle[li][co];
                f_nb++;
            }
        }
    }
    
        nbS = GnbS;
        nbF = GnbF;
        nbA = 2*GnbA;
        nbSparF = 4;
        // Vertices touch 5 faces at the icosahedron corners and 6 elsewhere, so 6 bounds the
        // neighbour buffer in deduireAretes.
        nbAparS = 6;
        
        S = GS;
        F = GF;
    
    }

}
