# WelnoRen R module: the R side of the filter, variogram, fitting and interpolation processes, and
# the conversion of WelnoRen sources to and from sp objects. Loaded into the engine at start-up.

suppressPackageStartupMessages({
  library(sp)
  library(gstat)
})

welnoren_points <- function(x, y, z) {
  d <- data.frame(x = x, y = y, z = z)
  coordinates(d) <- ~x + y
  d
}

# Variogram of z at (x, y) with the given upper distance boundaries (NULL: gstat's defaults). With
# cloud, inf and sup are the least and greatest semivariance of the pairs of each distance class.
welnoren_variogram <- function(x, y, z, boundaries = NULL, cloud = FALSE) {
  d <- welnoren_points(x, y, z)
  v <- if (is.null(boundaries)) variogram(z ~ 1, d) else variogram(z ~ 1, d, boundaries = boundaries)
  result <- list(np = as.double(v$np), dist = as.double(v$dist), gamma = as.double(v$gamma))
  if (cloud) {
    b <- attr(v, "boundaries")
    if (b[1] > 0) b <- c(0, b)
    vc <- variogram(z ~ 1, d, cloud = TRUE, cutoff = max(b))
    class <- cut(vc$dist, b, include.lowest = TRUE)
    inf <- tapply(vc$gamma, class, min)
    sup <- tapply(vc$gamma, class, max)
    keep <- !is.na(inf)
    result$cloud <- list(dist = result$dist, inf = as.double(inf[keep]), sup = as.double(sup[keep]))
  }
  result
}

welnoren_gstat_variogram <- function(np, dist, gamma) {
  v <- data.frame(np = np, dist = dist, gamma = gamma, dir.hor = 0, dir.ver = 0, id = factor("var1"))
  class(v) <- c("gstatVariogram", "data.frame")
  v
}

# Fits a model (gstat code: "Sph", "Exp", "Gau"...) to an experimental variogram, from the given
# first values (NA: taken from the variogram). Gives the fitted nugget, partial sill and range,
# whether the fit converged, and the fitted curve.
welnoren_fit_variogram <- function(np, dist, gamma, model, nugget = NA, sill = NA, range = NA) {
  v <- welnoren_gstat_variogram(np, dist, gamma)
  if (is.na(nugget)) nugget <- min(gamma)
  if (is.na(sill)) sill <- max(max(gamma) - nugget, max(gamma) / 10)
  if (is.na(range)) range <- max(dist) / 3
  converge <- TRUE
  fit <- withCallingHandlers(
    fit.variogram(v, vgm(sill, model, range, nugget)),
    warning = function(w) {
      converge <<- FALSE
      invokeRestart("muffleWarning")
    })
  if (isTRUE(attr(fit, "singular"))) converge <- FALSE
  line <- variogramLine(fit, maxdist = max(dist), n = 100)
  list(model = model, nugget = fit$psill[1], sill = fit$psill[2], range = fit$range[2],
       converge = converge && all(fit$psill >= 0) && fit$range[2] > 0,
       dist = as.double(line$dist), gamma = as.double(line$gamma))
}

# Interpolation of z at (x, y) on a grid of square cells of the given size over the polygon
# (px, py): inverse distance (idp) or kriging (model, nugget, sill, range). Cells whose centre is
# outside the polygon are NA. Values go row by row from the southern row, west to east.
welnoren_interpolation <- function(x, y, z, cellsize, px, py, method, idp = 2, maxdist = Inf,
                                   nmin = 0, nmax = Inf, model = NULL, nugget = 0, sill = 1, range = 1) {
  d <- welnoren_points(x, y, z)
  xs <- seq(min(px) + cellsize / 2, max(px), by = cellsize)
  ys <- seq(min(py) + cellsize / 2, max(py), by = cellsize)
  cells <- expand.grid(x = xs, y = ys)
  inside <- point.in.polygon(cells$x, cells$y, px, py) > 0
  newdata <- SpatialPoints(cells[inside, , drop = FALSE])
  p <- if (method == "kriging") {
    krige(z ~ 1, d, newdata, model = vgm(sill, model, range, nugget),
          nmin = nmin, nmax = nmax, maxdist = maxdist, debug.level = 0)
  } else {
    idw(z ~ 1, d, newdata, idp = idp, maxdist = maxdist, debug.level = 0)
  }
  values <- rep(NA_real_, nrow(cells))
  values[inside] <- p$var1.pred
  list(values = as.double(values), columns = length(xs), rows = length(ys),
       xmin = min(px), ymin = min(py), cellsize = cellsize)
}

# sp objects from the columns of a WelnoRen source: the data is a named list of columns.
welnoren_data <- function(data, n) {
  if (length(data)) as.data.frame(data, stringsAsFactors = FALSE) else data.frame(row.names = seq_len(n))
}

welnoren_spatial_points <- function(x, y, data) {
  SpatialPointsDataFrame(cbind(x, y), welnoren_data(data, length(x)), match.ID = FALSE)
}

welnoren_spatial_multi_points <- function(x, y, feature, data) {
  ids <- unique(feature)
  coords <- lapply(ids, function(id) cbind(x[feature == id], y[feature == id]))
  SpatialMultiPointsDataFrame(coords, welnoren_data(data, length(ids)))
}

# Polygons from their rings: each ring point gives its feature, ring and hole flag.
welnoren_spatial_polygons <- function(x, y, feature, ring, hole, data) {
  ids <- unique(feature)
  polygons <- lapply(ids, function(id) {
    rings <- unique(ring[feature == id])
    Polygons(lapply(rings, function(r) {
      k <- feature == id & ring == r
      Polygon(cbind(x[k], y[k]), hole = any(hole[k]))
    }), ID = as.character(id))
  })
  SpatialPolygonsDataFrame(SpatialPolygons(polygons),
                           `rownames<-`(welnoren_data(data, length(ids)), as.character(ids)))
}

# A grid from its bands, given as sp orders grid cells: row by row from the northern row.
welnoren_spatial_grid <- function(xmin, ymin, dx, dy, columns, rows, data) {
  topology <- GridTopology(c(xmin + dx / 2, ymin + dy / 2), c(dx, dy), c(columns, rows))
  SpatialGridDataFrame(topology, as.data.frame(data))
}

# The points of multi points as columns: feature, x, y.
welnoren_multi_points_coords <- function(smpdf) {
  do.call(rbind, lapply(seq_along(smpdf@coords), function(i)
    data.frame(feature = i, x = smpdf@coords[[i]][, 1], y = smpdf@coords[[i]][, 2])))
}

# The rings of polygons as columns: feature, ring, hole, x, y.
welnoren_polygons_rings <- function(spdf) {
  rings <- list()
  k <- 0
  for (i in seq_along(spdf@polygons)) {
    for (p in spdf@polygons[[i]]@Polygons) {
      k <- k + 1
      xy <- p@coords
      rings[[k]] <- data.frame(feature = i, ring = k, hole = p@hole, x = xy[, 1], y = xy[, 2])
    }
  }
  do.call(rbind, rings)
}

# A grid or pixels as a full grid: columns, rows, xmin, ymin, cell sizes and the bands row by row
# from the northern row.
welnoren_grid_values <- function(sgdf) {
  g <- as(sgdf, "SpatialGridDataFrame")
  topology <- getGridTopology(g)
  columns <- topology@cells.dim[1]
  rows <- topology@cells.dim[2]
  list(columns = columns, rows = rows,
       xmin = topology@cellcentre.offset[1] - topology@cellsize[1] / 2,
       ymin = topology@cellcentre.offset[2] - topology@cellsize[2] / 2,
       dx = topology@cellsize[1], dy = topology@cellsize[2],
       data = lapply(g@data, as.double))
}
